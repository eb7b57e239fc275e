// Stand-in for the window library's obfuscated sidecar layout tracker `a` (androidx.window is not
// served): its layout-change callback `e` and `a(activity)`, the activity's current layout. No
// sidecar here: the layout is empty.
package androidx.window.layout

import android.app.Activity
import unnamed.LayoutInfo

open class a {
    @JvmField var e: LayoutChangeCallback? = null

    open fun a(activity: Activity): LayoutInfo? = null

    fun interface LayoutChangeCallback {
        fun onLayoutChanged(activity: Activity, layout: LayoutInfo?)
    }
}

// Stand-in for the window library's sidecar adapter (androidx.window is not served): the
// registration a window token gets once its view is attached. Does nothing here.
package androidx.window.layout

import android.app.Activity
import android.os.IBinder

open class SidecarCompat {
    open fun register(windowToken: IBinder, activity: Activity) {}
}

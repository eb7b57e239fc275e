// Stand-in for the window sidecar's display feature (androidx.window.sidecar is not served): a
// fold or hinge with its rectangle in window pixels. Only the members called.
package androidx.window.sidecar

import android.graphics.Rect

open class SidecarDisplayFeature {
    var type: Int = 0
    var rect: Rect = Rect()

    companion object {
        const val TYPE_FOLD = 1
        const val TYPE_HINGE = 2
    }
}

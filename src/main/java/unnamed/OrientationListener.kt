package unnamed

import android.content.Context
import android.view.OrientationEventListener

/** Tells its overlay window when the screen's rotation changes, and keeps it on screen. */
class OrientationListener(private val window: OverlayWindow, context: Context) : OrientationEventListener(context) {
    private var rotation = -1

    override fun onOrientationChanged(orientation: Int) {
        @Suppress("DEPRECATION")
        val now = window.getWindowManager().defaultDisplay.rotation
        if (now != rotation) {
            rotation = now
            window.onConfigChanged()
            window.updateLayout()
        }
    }
}

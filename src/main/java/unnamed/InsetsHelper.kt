package unnamed

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/** Behaviour of hidden system bars (API 30+). */
object InsetsHelper {
    /** Hidden bars show briefly on a swipe from the edge and then hide again. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun configureController(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

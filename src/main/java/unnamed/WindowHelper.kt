package unnamed

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi

/** Window set-up before the system bars are hidden through the insets controller (API 30+). */
object WindowHelper {
    /** Lets the content draw behind the system bars, so hiding them leaves no gap. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun prepareWindow(window: Window) = window.setDecorFitsSystemWindows(false)
}

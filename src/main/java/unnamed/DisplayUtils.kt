package unnamed

import android.content.res.Resources

/** Converts density-independent pixels to screen pixels. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}

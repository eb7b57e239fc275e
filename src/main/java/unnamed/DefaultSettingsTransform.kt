package unnamed

import android.content.Context
import android.util.TypedValue

/** Screen measures for TooltipDialog: dp to pixels and the status bar's height. */
class DefaultSettingsTransform {
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /** The platform's status_bar_height, or 0 when it has none. */
    fun getHeightOfStatusBar(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    companion object {
        val instance = DefaultSettingsTransform()
    }
}

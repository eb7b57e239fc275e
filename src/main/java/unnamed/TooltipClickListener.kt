package unnamed

import android.view.View

/**
 * TooltipDialog's taps: kind 1 (the dimmed screen) dismisses the dialog; kind 0 (the tooltip box)
 * takes the tap so it does not reach the screen behind.
 */
class TooltipClickListener(private val dialog: TooltipDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) dialog.dismiss()
    }
}

package unnamed

import android.view.View

/**
 * Set on native ad views and their call-to-action, and on the prompt screen's info line: the click
 * is taken so it does not fall through to the views below. The ad SDK counts ad clicks itself.
 */
class AdClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}

/*
 * When a view gains focus, passes it and the login layout's mainLayout to scrollToView; losing
 * focus does nothing.
 */
package unnamed

import android.view.View

class FocusScrollListener(
    @JvmField val host: FragmentLoginBinding,
    @JvmField val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            scrollToView(view!!, host.mainLayout)
        }
    }
}

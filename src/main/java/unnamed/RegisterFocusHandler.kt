package unnamed

import android.view.View

/**
 * Focus listener of the sign-up fields; [index] tells the five fields apart. A field that gains
 * focus is scrolled into view.
 */
class RegisterFocusHandler(@JvmField val binding: RegisterBinding, @JvmField val index: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && view != null) {
            scrollToView(view, binding.mainLayout)
        }
    }
}

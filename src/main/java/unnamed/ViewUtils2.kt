package unnamed

import android.view.View

/** Click and visibility helpers that the screens call as ViewUtils2.x(view, ...). */
object ViewUtils2 {
    /** Runs [action] on each tap of [view]. */
    @JvmStatic
    fun setClickListener(view: View, action: () -> Unit) = view.setOnClickListener { action() }

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) = setClickListener(view, action)

    /** Runs [action] on a tap, ignoring further taps within 500 ms of the last one run. */
    @JvmStatic
    fun onSingleClick(view: View, action: () -> Unit) = view.setOnSafeClickListener(500L) { action() }

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    /** Like [onSingleClick], for the screens' click objects, whose result is ignored. */
    @JvmStatic
    fun setOnSafeClickListener(view: View, action: () -> Any?) = view.setOnSafeClickListener(500L) { action() }

    /** The view's own bounds: (0, 0) to its width and height. */
    @JvmStatic
    fun getBounds(view: View): android.graphics.Rect = android.graphics.Rect(0, 0, view.width, view.height)

    /** Hides the soft keyboard from [view]'s window. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows [view] when [visible], else hides it (gone). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = if (visible) view.show() else view.hide()

    /** The cancellable continuation a channel waiter suspends in (see CoroutineInternals.kt). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getOrCreateCancellableContinuation(delegate: kotlin.coroutines.Continuation<*>): Continuation4 =
        Continuation4(delegate as kotlin.coroutines.Continuation<Any?>)
}

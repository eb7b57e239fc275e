/*
 * Android helpers that hide the keyboard, check connectivity, start activities with Bundle extras
 * (optionally as a fresh task), scroll, bold a text prefix, switch visibility, debounce clicks,
 * toggle the translucent status flag and show toasts. Both throttled toast functions share one map
 * from message text to last show time, so one message has a single shared timestamp across both.
 * The ActivityUtils object re-exposes these as @JvmStatic methods that take the receiver as their
 * first argument.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the time in ms each message was last shown. It is never pruned, so it keeps one entry for
 * every distinct message ever shown.
 */
private val lastToastTimes = HashMap<String, Long>()
fun Activity.hideKeyboard() {
    val imm =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    val view = currentFocus
    // With no focused view there is no window token to pass, so the keyboard is left as it is.
    if (view != null) {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetworkInfo
    // A null active network means no connection, and comparing against true turns that null into
    // false.
    return activeNetwork?.isConnectedOrConnecting == true
}
fun Context.startActivity(
    it: Class<*> ,
    extras: (Bundle.() -> Unit) = {}
){
    startActivity(
        Intent(
            this,
            it
        ).also { intent ->
            val pBundle = Bundle()
            // The extras lambda fills a fresh Bundle, whose entries are then added to the intent;
            // with the default empty lambda no extras are added.
            extras.invoke(pBundle)
            intent.putExtras(pBundle)
        }
    )
}


fun Context.startActivityClearTask(
    it: Class<*>,
    extras: (Bundle.() -> Unit) = {}
){
    startActivity(
        Intent(
            this,
            it
        ).also { intent ->
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            val pBundle = Bundle()
            extras.invoke(pBundle)
            intent.putExtras(pBundle)
        }
    )
}
fun Context.startActivityClearTaskWithExtras(
    it: Class<*>,
    extras: Bundle.() -> Unit
) {
    val intent = Intent(this, it).apply {
        val pBundle = Bundle().apply(extras)  // cho phép truyền extras từ lambda
        this.putExtras(pBundle)
        // The flags are the same as in startActivityClearTask; setting them after the extras makes
        // no difference to the result.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    startActivity(intent)
}
fun Context.startActivityClearTaskDefault(
    clazz: Class<*>
) {
    // The empty lambda leaves the bundle empty, so the intent carries no extras.
    this.startActivityClearTaskWithExtras(clazz) { }
}

fun scrollToView(view: View, scrollView: NestedScrollView) {
    // Posting defers the scroll until queued layout work has run, so view.bottom holds a laid-out
    // value; it is in the coordinates of the view's parent.
    scrollView.post {
        scrollView.scrollTo(0, view.bottom)
    }
}


fun setBoldPrefixText(view: TextView, boldPart: String, normalPart: String) {
    val fullText = "$boldPart $normalPart"

    val spannable = SpannableString(fullText).apply {
        // For boldPart "Total:" and normalPart "5" the text is "Total: 5" and the span covers
        // indices 0 to 6, so only "Total:" is bold and the joining space is not.
        setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            boldPart.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    view.text = spannable
}
fun View.hide() {
    this.visibility = View.GONE
}


fun View.invisible() {
    this.visibility = View.INVISIBLE
}
// Safe click listener extension
fun View.setOnSafeClickListener(debounceTime: Long, onSafeClick: (View) -> Unit) {
    // Each call gets its own captured timestamp, so the debounce applies per listener. With
    // debounceTime 500, clicks at 1000, 1300 and 1600 ms run, are ignored and run.
    var lastClickTime = 0L

    this.setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= debounceTime) {
            lastClickTime = now
            onSafeClick(v)
        }
    }
}
// Extension để show view
fun View.show() {
    this.visibility = View.VISIBLE
}
fun Activity.setTranslucentStatus(translucent: Boolean) {
    val lp = window.attributes
    if (translucent) {
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
    } else {
        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
    }
    // Writing the attributes back is what makes the window apply the changed flags; inv() clears
    // only the translucent bit and keeps the others.
    window.attributes = lp
}
fun Context.showToastThrottled15s(msg: String) {
    val now = System.currentTimeMillis()
    val lastTime = lastToastTimes[msg] ?: 0L
    // The comparison is strict, so a message repeated exactly 15 000 ms later is still suppressed.
    // The toast is posted to the main thread, but the time is recorded when the call is made.
    if (now - lastTime > 15_000) {
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(this@showToastThrottled15s, msg, Toast.LENGTH_LONG).show()
        }
        lastToastTimes[msg] = now
    }
}
fun Context.showToastThrottled30s(msg: String) {
    val now = System.currentTimeMillis()
    val lastTime = lastToastTimes[msg] ?: 0L
    // This uses the same map as the 15 s variant, so a message shown by either one restarts the
    // window for both.
    if (now - lastTime > 30_000) { // 30 giây
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(this@showToastThrottled30s, msg, Toast.LENGTH_LONG).show()
        }
        lastToastTimes[msg] = now
    }
}

/** Shows [msg] as a short toast. */
fun showToast(context: Context, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

/** The helpers above, for callers that name them ActivityUtils.x(receiver, ...). */
object ActivityUtils {
    @JvmStatic fun hide(view: View) = view.hide()
    @JvmStatic fun show(view: View) = view.show()
    @JvmStatic fun invisible(view: View) = view.invisible()
    @JvmStatic fun isNetworkAvailable(context: Context) = context.isNetworkAvailable()
    @JvmStatic fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
    @JvmStatic fun setTranslucentStatus(activity: Activity, translucent: Boolean) = activity.setTranslucentStatus(translucent)
    @JvmStatic fun setStatusBarColor(activity: Activity, color: Int) { activity.window.statusBarColor = color }
    @JvmStatic fun showToast(context: Context, msg: String) = unnamed.showToast(context, msg)
    @JvmStatic fun showToastThrottled15s(context: Context, msg: String) = context.showToastThrottled15s(msg)
    @JvmStatic fun showToastThrottled30s(context: Context, msg: String) = context.showToastThrottled30s(msg)
    @JvmStatic fun startActivity(context: Context, clazz: Class<*>) = context.startActivity(clazz)
    // The Java-style function receives the Bundle to fill, and its return value is ignored.
    @JvmStatic fun startActivityWithExtras(context: Context, clazz: Class<*>, extras: Function1<Bundle, Any?>) = context.startActivity(clazz) { extras(this) }
    @JvmStatic fun startActivityClearTask(context: Context, clazz: Class<*>) = context.startActivityClearTask(clazz)
    @JvmStatic fun startActivityClearTaskDefault(context: Context, clazz: Class<*>) = context.startActivityClearTaskDefault(clazz)
    @JvmStatic fun startActivityClearTaskWithExtras(context: Context, clazz: Class<*>, extras: Function1<Bundle, Any?>) = context.startActivityClearTaskWithExtras(clazz) { extras(this) }
    /** Closes the dialog, leaving the screen under it (main) in front. */
    @JvmStatic fun navigateUpMain(dialog: androidx.fragment.app.DialogFragment) = dialog.dismissAllowingStateLoss()
}

package unnamed

import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/** Small shared helpers: boolean preference writes, trimmed input text, string building. */
object PrefsUtils {
    /** Writes one boolean and applies it at once. */
    @JvmStatic
    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun setBoolean(prefs: SharedPreferences, key: String, value: Boolean) = putBoolean(prefs, key, value)

    @JvmStatic
    fun putBooleanPref(prefs: SharedPreferences, key: String, value: Boolean) = putBoolean(prefs, key, value)

    /** The trimmed text of an input, or null when the view is null or has no text. */
    @JvmStatic
    fun textOf(view: TextView?): String? = view?.text?.toString()?.trim()

    /** The trimmed text of a text view or of a TextInputLayout's edit text; empty when none. */
    @JvmStatic
    fun getString(view: View?): String = when (view) {
        is TextInputLayout -> view.editText?.text?.toString()?.trim().orEmpty()
        is TextView -> view.text.toString().trim()
        else -> ""
    }

    /** Appends both parts and returns the whole text. */
    @JvmStatic
    fun appendAll(sb: StringBuilder, first: String?, last: String?): String {
        sb.append(first)
        sb.append(last)
        return sb.toString()
    }

    @JvmStatic
    fun o(sb: StringBuilder, value: Any?, last: String?): String = appendAll(sb, value?.toString(), last)

    /** The boxed key for an int-keyed lookup table. */
    @JvmStatic
    fun intKey(code: Int): Int = Integer.valueOf(code)

    /** A mediation adapter's event type as the interstitial forwarder's event code (the same number). */
    @JvmStatic
    fun eventType(type: Int): Int = type
}

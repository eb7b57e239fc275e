package unnamed

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of the sign-up password field: typed or pasted whitespace is dropped, other
 * characters pass unchanged.
 */
class NameInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source == null) return null
        val kept = StringBuilder()
        for (i in start until end) {
            if (!source[i].isWhitespace()) kept.append(source[i])
        }
        // null keeps the input as typed
        return if (kept.length == end - start) null else kept
    }
}

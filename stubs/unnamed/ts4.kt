// Stand-in for emoji2's UnprecomputeTextOnModificationSpannable (obfuscated ts4): wraps the
// Spannable the emoji spans are set on.
package unnamed

import android.text.Spannable

class ts4(@JvmField val spannable: Spannable) {
    fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        spannable.setSpan(what, start, end, flags)
    }

    override fun toString(): String = spannable.toString()
}

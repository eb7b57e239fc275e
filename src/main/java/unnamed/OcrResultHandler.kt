/*
 * Handles OCR screen callbacks for the fragment and its binding, chosen by kind. Kind 0 records a
 * successful recognition in shared preferences and analytics, then shows the recognized text with
 * its language. Kind 1 fills the plain text view from a server result on first load. Any other
 * kind handles a picked word by starting a view model coroutine and clearing every highlighted
 * word span.
 */
package unnamed

import android.widget.TextView
import com.talsania.aiassistant.datas.models.ResOCRImage
import com.talsania.aiassistant.ui.services.wigets.WordBreakTextView
import java.util.Locale

class OcrResultHandler(
    val owner: OcrFragment,
    val binding: OcrBinding,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 is a nullable pair of recognized text and language tag.
                val pair = p1 as Pair<*, *>?
                val ocrFragment = owner
                // The first success is flagged in preferences so the one-time event is logged only
                // once.
                if (!ocrFragment.appData().prefs().sharedPreferences.getBoolean("adr_first_OCR_Success", false)) {
                    val editor = ocrFragment.appData().prefs().sharedPreferences.edit()
                    editor.putBoolean("adr_first_OCR_Success", true)
                    editor.apply()
                    Analytics.logEvent("adr_first_chat_Success")
                }
                Analytics.logEvent("adr_OCR_Success")
                val f = ocrFragment.appData().prefs()
                val i2 = f.sharedPreferences.getInt("key_count_ocr_success_for_power_user", 0) + 1
                val editor2 = f.sharedPreferences.edit()
                editor2.putInt("key_count_ocr_success_for_power_user", i2)
                editor2.apply()
                // apply updates the in-memory preferences at once, so this reads the
                // just-incremented count of at least 1 and marks the power user from the first
                // success on.
                if (ocrFragment.appData().prefs().sharedPreferences.getInt("key_count_ocr_success_for_power_user", 0) >= 1) {
                    PrefsUtils.setBoolean(ocrFragment.appData().prefs().sharedPreferences, "key_is_power_user", true)
                }
                val wordBreakTextView = binding.tvWordBreakOcrText as WordBreakTextView
                val str = if (pair != null) pair.first as String? else null
                // A null pair gives null text and the default locale.
                val forLanguageTag =
                    (if (pair != null) Locale.forLanguageTag(pair.second as String) else null) ?: Locale.getDefault()
                wordBreakTextView.setClickableText(str, forLanguageTag)
                (binding.tvOcrText as TextView).text = if (pair != null) pair.first as String? else null
                return Unit
            }
            1 -> {
                val data = p1 as ResOCRImage.Data
                if (owner.isFirstLoad) {
                    val content = data.content
                    // Empty or null content keeps the current text, as does any load after the
                    // first.
                    if (content != null && content.length != 0) {
                        (binding.tvOcrText as TextView).text = data.content
                    }
                }
                return Unit
            }
            else -> {
                val str2 = p1 as String?
                if (str2 != null) {
                    val wordViewModel = owner.getWordViewModel()
                    CoroutineLauncher.launch(wordViewModel.scope, null, { loadPrefsCoroutine(1, wordViewModel, str2) }, 3)
                    val wordBreakTextView2 = binding.tvWordBreakOcrText as WordBreakTextView
                    wordBreakTextView2.selectedSpan = null
                    val list = wordBreakTextView2.wordSpans
                    // Highlighted spans are gathered first and cleared in a second pass;
                    // afterwards the click listener gets null and the view redraws.
                    val arrayList = ArrayList<Any?>()
                    val size = list.size
                    var i = 0
                    while (i < size) {
                        val obj4 = list[i]
                        i++
                        if ((obj4 as WordClickSpan).highlighted) {
                            arrayList.add(obj4)
                        }
                    }
                    val size2 = arrayList.size
                    var i1 = 0
                    while (i1 < size2) {
                        val obj5 = arrayList[i1]
                        i1++
                        (obj5 as WordClickSpan).highlighted = false
                    }
                    wordBreakTextView2.onWordClicked?.invoke(null)
                    wordBreakTextView2.invalidate()
                }
                return Unit
            }
        }
    }
}

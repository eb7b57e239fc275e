package unnamed

import com.talsania.aiassistant.R

/**
 * Kind 3 takes the OCR screen's recognition result (the text, or null when none was found): the
 * recognition is over, the text is kept and shown (OcrResultHandler kind 0), and a missing text shows the
 * not-found toast.
 */
class OcrFragmentCallback(val fragment: OcrFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val text = result as String?
        fragment.processing = false
        fragment.recognizedText = text
        if (text.isNullOrEmpty()) {
            ToastUtils.show(ClipboardUtils.getContext().getString(R.string.content_not_found))
        } else {
            // No language is identified here, so the tag is "und" (undetermined).
            OcrResultHandler(fragment, fragment.binding, 0)(Pair(text, "und"))
        }
        return Unit
    }
}

package unnamed

import android.graphics.Bitmap

/**
 * Recognizes the text of [bitmap] on TextRecognizer's executor and reports it to [callback]. The
 * on-device text recognizer (ML Kit) is not served, so no text is found and null is reported.
 */
class TextRecognitionTask(val bitmap: Bitmap, val callback: (String?) -> Unit) : Runnable {
    override fun run() {
        callback(null)
    }
}

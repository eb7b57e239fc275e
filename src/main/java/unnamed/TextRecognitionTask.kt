package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.runBlocking

/**
 * Recognizes the text of [bitmap] on TextRecognizer's executor with the ML Kit recognizer
 * (LanguageRecognizer, default script) and reports it to [callback]: null when none was found or
 * the recognizer failed.
 */
class TextRecognitionTask(val bitmap: Bitmap, val callback: (String?) -> Unit) : Runnable {
    override fun run() {
        val language = RecognitionLanguage("und", "", true, RecognizerEngine.PRIMARY, "und")
        val result = runCatching { runBlocking { LanguageRecognizer().invoke(language, bitmap) } as RecognitionResult }.getOrNull()
        callback(result?.result?.ifEmpty { null })
    }
}

package unnamed

import android.graphics.Bitmap

/** Reads the text in a bitmap in the given language. */
interface Recognizer {
    suspend fun invoke(language: RecognitionLanguage, bitmap: Bitmap): Any
}

/** The script whose recognizer reads a language. */
enum class RecognizerScript { DEFAULT, CHINESE, DEVANAGARI, JAPANESE, KOREAN }

/** The engines a recognition language can use. */
enum class RecognizerEngine { GoogleMLKit, Tesseract }

package unnamed

import android.graphics.Bitmap

/** Reads the text in a bitmap for a recognition language. */
interface Recognizer {
    suspend fun invoke(language: RecognitionLanguage, bitmap: Bitmap): Any
}

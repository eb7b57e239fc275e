package unnamed

import android.graphics.Bitmap

/** Reads the text of a bitmap in a language (TaskSuspendLambda kind 11 picks the language). */
interface OcrProcessor {
    suspend fun recognize(language: OcrLanguage, bitmap: Bitmap): Any?
}

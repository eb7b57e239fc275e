package unnamed

import android.graphics.Rect
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.text.Text
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Success listener of [LanguageRecognizer]: resumes [awaiter] with the recognized text as one
 * result in language [lang]. The blocks are joined by line breaks; in right-to-left languages
 * ([rtl]) they are read from the right.
 */
class BlockingHelper(
    val awaiter: Continuation<Any>,
    val owner: LanguageRecognizer,
    val lang: String,
    val rtl: Boolean,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        val text = result as Text
        val blocks = if (rtl) text.textBlocks.sortedByDescending { it.boundingBox?.right ?: 0 } else text.textBlocks
        awaiter.resume(RecognitionResult(lang, blocks.joinToString("\n") { it.text }, blocks.mapNotNull<Text.TextBlock, Rect> { it.boundingBox }))
    }
}

package unnamed

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * recognizer
 */
class LanguageRecognizer : Recognizer {
    /**
     * dict for language specific recognizers
     */
    private val recognizers = mutableMapOf<RecognizerScript, TextRecognizer>()

    /**
     * recognize things
     *
     * @param language configuration for the recognizer with format '[lang]:[direction]'
     */
    override suspend fun invoke(language: RecognitionLanguage, bitmap: Bitmap): Any {
        // A tag without ":" has no second part, so direction falls back to false (not RTL).
        val split = language.innerCode.split(":")

        /**
         * language code
         */
        val code = split[0]

        /**
         * lang specific recognizer type
         */
        val script = when {
            // Codes are compared exactly, except Chinese, where any code starting with "zh"
            // matches.
            code == "ja" -> RecognizerScript.JAPANESE
            code == "ko" -> RecognizerScript.KOREAN
            code.startsWith("zh") -> RecognizerScript.CHINESE
            // A code not in the Devanagari list uses the default recognizer.
            code in LanguageRecognizer.DEVANAGARI_LANGUAGES -> RecognizerScript.DEVANAGARI
            else -> RecognizerScript.DEFAULT
        }

        /**
         * recognition direction
         */
        val direction = split.getOrNull(1) == "RTL"

        // The coroutine resumes only when one of the task listeners below fires.
        return suspendCoroutine { awaiter ->
            val client = recognizers.getOrPut(script) {
                // Each script gets its own options type, and DEFAULT shares a single options
                // instance.
                val options: TextRecognizerOptionsInterface = when (script) {
                    RecognizerScript.CHINESE -> ChineseTextRecognizerOptions.Builder().build()
                    RecognizerScript.DEVANAGARI -> DevanagariTextRecognizerOptions.Builder().build()
                    RecognizerScript.JAPANESE -> JapaneseTextRecognizerOptions.Builder().build()
                    RecognizerScript.KOREAN -> KoreanTextRecognizerOptions.Builder().build()
                    RecognizerScript.DEFAULT -> TextRecognizerOptions.DEFAULT_OPTIONS
                }
                // This runs only the first time a script is seen, because the client is then
                // cached in recognizers.
                TextRecognition.getClient(options)
            }

            // On success the text blocks become one result with the language code; in RTL
            // languages the blocks are read from the right. Failures resume with the exception.
            client.process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener { text ->
                    val blocks = if (direction) text.textBlocks.sortedByDescending { it.boundingBox?.right ?: 0 } else text.textBlocks
                    awaiter.resume(
                        RecognitionResult(code, blocks.joinToString("\n") { it.text }, blocks.mapNotNull { it.boundingBox })
                    )
                }
                .addOnFailureListener { awaiter.resumeWithException(it) }
        }
    }

    /**
     * Codes must match exactly, so "hi" matches but "hi-IN" does not.
     */
    companion object {
        /**
         * languages recognized with the Devanagari recognizer
         */
        val DEVANAGARI_LANGUAGES = arrayOf("hi", "mr", "ne", "sa")
    }
}

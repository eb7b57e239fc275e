/*
 * Runs text recognition on a bitmap for a language given as "lang:direction", for example
 * "ja:RTL". The language code picks a script, and each instance builds one client per script and
 * reuses it on later calls. Each call checks the client and the image under the client's lock,
 * starts a Task, and suspends the coroutine until one of the Task's listeners is called.
 */
package unnamed

import android.graphics.Bitmap
import android.os.SystemClock

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.internal.mlkit_vision_text_common.zzun
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import kotlin.coroutines.suspendCoroutine

/**
 * recognizer
 */
class LanguageRecognizer : Recognizer {
    /**
     * dict for language specific recognizers
     */
    private val recognizers = mutableMapOf<RecognizerScript, Detector>()

    private val refs = LazyFactory.lazySynchronized { emptyMap<Any, Any>() }

    /**
     * recognize things
     *
     * @param language configuration for the recognizer with format '[lang]:[direction]'
     */
    override suspend fun invoke(language: RecognitionLanguage, bitmap: Bitmap): Any {
        // "zh-Hant:RTL" splits into ["zh-Hant", "RTL"], while "en" gives ["en"], so the second
        // part may be missing.
        val split = language.innerCode.split(":")

        /**
         * language code
         */
        val code = split[0]

        /**
         * lang specific recognizer type
         */
        val script = when {
            code == "ja" -> RecognizerScript.JAPANESE
            code == "ko" -> RecognizerScript.KOREAN
            // The exact matches for "ja" and "ko" come first; any code starting with "zh", such as
            // "zh-Hant", maps to CHINESE.
            code.startsWith("zh") -> RecognizerScript.CHINESE
            // This is an exact match, so "hi" maps to DEVANAGARI but "hi-IN" falls through to
            // DEFAULT.
            code in LanguageRecognizer.DEVANAGARI_LANGUAGES -> RecognizerScript.DEVANAGARI
            else -> RecognizerScript.DEFAULT
        }

        /**
         * recognition direction
         */
        val direction = split.getOrNull(1) == "RTL"

        // The client lookup, logging and Task creation all run at once inside this block; only the
        // listeners resume the coroutine.
        return suspendCoroutine { awaiter ->
            val ni = recognizers.getOrPut(script) {
                // Each script gets its own options object, except DEFAULT, which shares one
                // instance.
                val qi: RecognizerOptions = when (script) {
                    RecognizerScript.CHINESE -> ChineseOptions()
                    RecognizerScript.DEVANAGARI -> DevanagariOptions()
                    RecognizerScript.JAPANESE -> JapaneseOptions()
                    RecognizerScript.KOREAN -> KoreanOptions()
                    RecognizerScript.DEFAULT -> DefaultOptions.INSTANCE
                }

                val factory = ComponentRegistry.getInstance().get(RecognizerFactory::class.java) as RecognizerFactory
                val worker = factory.workers.get(qi) as RecognizerWorker
                // the options' own executor wins over the default one
                val executor = qi.getExecutor() ?: factory.executorSelector.defaultExecutor.get() as Executor
                // getOrPut stores this client under the script, so later calls for the same script
                // on this instance skip the factory lookup.
                RecognizerClient(worker, executor, zzun.zzb(qi.getLoggingLibraryName()), qi)
            }

            /**
             * pin for measurement
             */
            val elapsedRealtime = SystemClock.elapsedRealtime()

            /**
             * image to process
             */
            val hy = InputImage(bitmap)

            // This runs before the closed and size checks, so it is called even for images
            // rejected below.
            zzmu.zza(
                zzms.zzb("vision-common"),
                -1,
                1,
                elapsedRealtime,
                bitmap.height,
                bitmap.width,
                bitmap.allocationByteCount,
                0
            )

            val client = ni as RecognizerClient
            val task: Task<Any?> = synchronized(client) {
                Preconditions.checkNotNull(hy, "InputImage can not be null")
                // The closed check comes first, so a closed client fails with code 14 even for a
                // small image.
                if (client.closed.get()) {
                    Tasks.forException<Any?>(DetectorException("This detector is already closed!", 14))
                } else if (hy.width >= 32 && hy.height >= 32) {
                    // Both sides must be at least 32, so a 32x31 bitmap is rejected with code 3.
                    client.worker.run(client.executor, RecognizeCall(client, hy), client.cancellationSource.token)
                } else {
                    Tasks.forException<Any?>(DetectorException("InputImage width and height should be at least 32!", 3))
                }
            }

            // The success listener gets the parsed language code and the RTL flag; the failure
            // listener gets only the continuation and a fixed value.
            task
                .addOnSuccessListener(
                    BlockingHelper(
                        awaiter = awaiter,
                        owner = this@LanguageRecognizer,
                        lang = code,
                        rtl = direction
                    )
                )
                .addOnFailureListener(
                    ResultUtils(awaiter, 0x14)
                )
        }
    }

    companion object {
        /**
         * languages recognized with the Devanagari recognizer
         */
        val DEVANAGARI_LANGUAGES = arrayOf("hi", "mr", "ne", "sa")

        /**
         * recognizers built so far, one per recognizer type
         */
        val cache = HashMap<Any?, Any>()
    }
}

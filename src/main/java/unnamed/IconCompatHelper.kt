package unnamed

import android.content.SharedPreferences
import android.view.View
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/** Small helpers: awaiting a Task, saving preference edits, visibility, JSON coder checks. */
object IconCompatHelper {
    /** Suspends until the task completes; its result, or its exception thrown. */
    suspend fun await(task: Task<*>): Any? {
        if (task.isComplete) {
            task.exception?.let { throw it }
            if (task.isCanceled) throw java.util.concurrent.CancellationException("Task was cancelled")
            return task.result
        }
        return suspendCancellableCoroutine { cont ->
            task.addOnCompleteListener { done ->
                val error = done.exception
                when {
                    error != null -> cont.resumeWithException(error)
                    done.isCanceled -> cont.cancel()
                    else -> cont.resume(done.result)
                }
            }
        }
    }

    /** Saves the edits: commit (synchronous) when commit is true, else apply. */
    fun applyEditor(editor: SharedPreferences.Editor, commit: Boolean) {
        if (commit) editor.commit() else editor.apply()
    }

    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    fun asJsonDecoder(decoder: Decoder): JsonDecoder = decoder as? JsonDecoder
        ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${decoder::class}")

    fun verifyEncoder(encoder: Encoder) {
        encoder as? JsonEncoder
            ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${encoder::class}")
    }
}

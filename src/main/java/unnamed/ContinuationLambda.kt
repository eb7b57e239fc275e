/*
 * Callback whose kind chooses the job. Kind 0 resumes a waiting task with the ids left over after
 * a selection. Any other kind cancels an image wait by raising a flag and detaching the reader's
 * listener.
 */
package unnamed

import android.media.ImageReader
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

class ContinuationLambda(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val selectedModels = p1 as Set<RemoteModel>?
                val awaiter = payload as TaskAwaiter
                val allIds = extra as List<*>
                // The selected set must be non-null. For example, ids [a, b, c] with model b
                // selected resume the task with [a, c].
                val selectedIdSet = selectedModels!!.map { it.id }.toSet()
                // Keep only the ids that were not selected
                val remainingIds = allIds - selectedIdSet

                awaiter.resumeWith(Result.success(remainingIds))
            }

            else -> {
                Log.d("Sobu", "awaitForBitmap cancelled")
                (payload as AtomicBoolean).set(true)
                (extra as ImageReader).setOnImageAvailableListener(null, null)
            }
        }
    }
}

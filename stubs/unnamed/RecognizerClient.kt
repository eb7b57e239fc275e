// Stand-in for ML Kit's TextRecognizerImpl client (renamed): keeps its worker, executor, logger
// and options; closed and cancellationSource say whether it was closed and cancel its work.
package unnamed

import com.google.android.gms.internal.mlkit_vision_text_common.zzun
import com.google.android.gms.tasks.CancellationTokenSource
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class RecognizerClient(
    val worker: RecognizerWorker,
    val executor: Executor,
    val logger: zzun,
    val options: RecognizerOptions,
) : Detector {
    val closed = AtomicBoolean(false)

    val cancellationSource = CancellationTokenSource()
}

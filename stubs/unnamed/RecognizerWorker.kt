// Stand-in for ML Kit's text-recognizer task (renamed): run calls the recognition on the executor
// unless the token is already cancelled.
package unnamed

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

class RecognizerWorker {
    fun run(executor: Executor, call: Callable<Any?>, token: CancellationToken): Task<Any?> =
        if (token.isCancellationRequested) Tasks.forCanceled() else Tasks.call(executor, call)
}

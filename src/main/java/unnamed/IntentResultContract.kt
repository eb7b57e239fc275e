/*
 * An abstract contract that pairs an Intent built from untyped input with a parsed result. The
 * default getSynchronousResult returns null, offering no immediate result.
 */
package unnamed

import androidx.activity.result.contract.ActivityResultContract

import android.content.Context
import android.content.Intent

abstract class IntentResultContract {
    abstract fun createIntent(context: Context, input: Any?): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    open fun getSynchronousResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<Any?>? {
        return null
    }
}

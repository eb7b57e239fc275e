package unnamed

import android.content.Context
import android.content.Intent

abstract class IntentResultContract {
    abstract fun createIntent(context: Context, input: Any?): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    open fun getSynchronousResult(context: Context, input: Any?): ImmediateResult? {
        return null
    }
}

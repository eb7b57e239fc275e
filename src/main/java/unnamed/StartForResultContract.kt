package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * The contract the screens register their launchers with: it starts the given Intent and returns
 * the result code and data. Kind 1, the only one used, is that start-for-result contract.
 */
class StartForResultContract(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}

typealias ResultContract = StartForResultContract
typealias ActivityLauncher = ActivityResultLauncher<Intent>
typealias ResultLauncher<T> = ActivityResultLauncher<T>

/*
 * Handles two events for MainActivity: an activity result, which may open the sale dialog, and a
 * finished Firebase messaging token fetch, which returns early on failure and otherwise puts the
 * token into a string resource.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.MainActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class MainActivityCallback(val activity: MainActivity) :
    OnCompleteListener<String>, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Both conditions are needed, so a cancelled result never opens the dialog.
        if (result.getResultCode() == Activity.RESULT_OK && RemoteAdConfig.isShowDialogSaleWhenBackChat()) {
            activity.showSaleDialog()
        }
    }

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful()) {
            val failureMessage = "Fetching FCM registration token failed: ${task.getException()}"
            return
        }
        // Get new FCM registration token
        val token = task.getResult()
        val tokenMessage = "token firebase: $token"
        val msg = activity.getString(R.string.msg_token_fmt, token)

    }
}

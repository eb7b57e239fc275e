package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.talsania.aiassistant.ui.activities.AuthenticationActivity

/**
 * The sign-in screen's activity result. Kind 4 is the Google sign-in answer: it is read on the
 * activity's lifecycle scope (TaskSuspendLambda kind 0), which sends the Google login when an
 * account came back.
 */
class ResultCallbackHandler(
    private val activity: AuthenticationActivity,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        CoroutineBuilders.launch(activity.lifecycleScope, null, TaskSuspendLambda(activity, result, null, 0), 3)
    }
}

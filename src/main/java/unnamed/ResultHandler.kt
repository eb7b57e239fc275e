package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.talsania.aiassistant.base.fragment.BaseFragment

/**
 * Back from a chat opened by the chat home (kind 11): as on the history screen, only a RESULT_OK
 * result with the remote flag on may show the sale offer.
 */
class ResultHandler(private val fragment: BaseFragment<*, *>, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && RemoteAdConfig.isShowDialogSaleWhenBackChat()) {
            fragment.showSaleDialogIfNeeded()
        }
    }
}

/*
 * Reacts to a finished activity: when it returned RESULT_OK and
 * RemoteAdConfig.isShowDialogSaleWhenBackChat() is true, asks the fragment to show its sale
 * dialog; otherwise nothing happens.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment

class HistoryGroupChatResultHandler(val fragment: HistoryGroupChatFragment) : ActivityResultCallback<ActivityResultData> {
    override fun onActivityResult(result: ActivityResultData) {
        if (result.resultCode == Activity.RESULT_OK && RemoteAdConfig.isShowDialogSaleWhenBackChat()) {
            fragment.showSaleDialogIfNeeded()
        }
    }

}

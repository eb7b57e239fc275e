package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment

/**
 * The prompt screen's activity results, by kind: 0 back from a chat (the sale offer may follow,
 * as on the history screen), 1 back from the prompt editor (a saved prompt reloads the
 * categories), 2 back from the overlay settings (a granted permission turns the quick action on),
 * 3 the launcher that is registered but never kept, which needs nothing.
 */
class FragmentResultHandler(private val fragment: MainPromtFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> if (result.resultCode == Activity.RESULT_OK && RemoteAdConfig.isShowDialogSaleWhenBackChat()) {
                fragment.showSaleDialogIfNeeded()
            }
            1 -> if (result.resultCode == Activity.RESULT_OK) fragment.getViewModel().getCategories()
            2 -> ActivityPermissionResultCallback(fragment.requireActivity() as BaseActivity<*, *>, 0).onActivityResult(result)
            else -> {}
        }
    }
}

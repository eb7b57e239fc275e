package unnamed

import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.activities.SettingAppActivity
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment

/** The history screen's buttons: 1 the premium entry, 2 settings. */
class HistoryClickHandler(private val fragment: HistoryGroupChatFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> ActivityUtils.startActivity(fragment.requireContext(), PremiumActivity::class.java)
            else -> ActivityUtils.startActivity(fragment.requireContext(), SettingAppActivity::class.java)
        }
    }
}

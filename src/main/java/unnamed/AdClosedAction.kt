package unnamed

import androidx.fragment.app.DialogFragment

/**
 * Runs once an interstitial has closed (AdsManager.showInterstitial's completion). [kind] 6 is
 * the reward sheet's: the ad replaced the reward, so the sheet that offered it closes.
 */
class AdClosedAction(val owner: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> (owner as DialogFragment).dismissAllowingStateLoss()
        }
    }
}

/*
 * Advances the onboarding pager and, once it is on its last page, decides where the user goes
 * next. Pages 0 and 1 move forward by one; from page 2 on, a premium user is sent to
 * PremiumActivity, while any other user sees a DialogAdsOnBoarding whose dismiss callback is an
 * OnboardingAcceptAction. The two case indexes run the same steps and differ only in the case
 * number passed to that action.
 */
package unnamed

import com.talsania.aiassistant.ui.activities.OnboardingActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.dialogs.DialogAdsOnBoarding

class OnboardingNextAction(
    val binding: ActivityOnboardingBinding,
    val activity: OnboardingActivity,
    val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when(caseIndex) {
            0 -> {
                val currentPage = binding.viewPager2.getCurrentItem()
                // Pages 0 and 1 step forward, so page 1 moves to page 2, and only a call made
                // while on page 2 or later reaches the branch below.
                if (currentPage < 2) {
                    binding.viewPager2.setCurrentItem(currentPage + 1)
                } else {

                    // premiumState().isPremium() being true leads to PremiumActivity, with
                    // LambdaSwitch(10) passed for the extras.
                    if(activity.appComponent().premiumState().isPremium()) {
                        // go to PremiumActivity
                        ActivityUtils.startActivityClearTaskWithExtras(
                            activity,
                            PremiumActivity::class.java,
                            LambdaSwitch(10)
                        )
                    } else {
                        // check user accept to continue
                        val dialog = DialogAdsOnBoarding()
                        // The callback is assigned before show, so it is in place by the time the
                        // dialog can be accepted.
                        dialog.onDismissCallback = OnboardingAcceptAction(activity, 0)
                        // The tag passed is the new dialog's own tag, read before the fragment is
                        // attached, so it is null.
                        dialog.show(activity.getSupportFragmentManager(), dialog.getTag())
                    }
                }
                return
            }
            else -> {
                // Any case index other than 0 takes this branch, which repeats case 0 step for
                // step.
                val currentPage = binding.viewPager2.getCurrentItem()
                if (currentPage < 2) {
                    binding.viewPager2.setCurrentItem(currentPage + 1)
                } else {

                    if(activity.appComponent().premiumState().isPremium()) {
                        // go to PremiumActivity
                        ActivityUtils.startActivityClearTaskWithExtras(
                            activity,
                            PremiumActivity::class.java,
                            LambdaSwitch(10)
                        )
                    } else {
                        // check user accept to continue
                        val dialog = DialogAdsOnBoarding()
                        // OnboardingAcceptAction is built with case 1 here, the only difference
                        // from the branch above.
                        dialog.onDismissCallback = OnboardingAcceptAction(activity, 1)
                        dialog.show(activity.getSupportFragmentManager(), dialog.getTag())
                    }
                }
                return
            }
        }
    }
}

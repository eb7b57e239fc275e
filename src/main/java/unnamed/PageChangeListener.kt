/*
 * Reacts to ViewPager page changes for two screens selected by pageType. Value 0 drives the main
 * screen's chat, prompt and history tab indicators, logs one analytics event per tab and loads
 * banner ads on the last two. Any other value updates the onboarding title and description text
 * and, on page 1, may show an ad dialog and request notification permission. Only onPageSelected
 * has behavior; the scroll callbacks have empty branches for both types.
 */
package unnamed

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.ViewPager
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.activities.OnboardingActivity
import com.talsania.aiassistant.ui.dialogs.DialogAdsOnBoarding

/**
 * Custom OnPageChangeListener cho ViewPager
 * Handle tab selection logic khác nhau cho MainActivity (pageType 0) và Onboarding (pageType khác)
 */
class PageChangeListener(
    val host: ScreenBinding,
    // pageType == 0: activity là MainActivity, binding là MainBinding
    // pageType khác: activity là OnboardingActivity, binding là ActivityOnboardingBinding
    val activity: BaseActivity<*, *>,
    val pageType: Int,
) : ViewPager.OnPageChangeListener {
    /**
     * Both branches are empty, so scroll state changes have no effect for either page type.
     */
    override fun onPageScrollStateChanged(state: Int) {

        when(pageType) {
            0 -> {
                //main
            }
            else -> {
                //onboarding
            }
        }
    }

    /**
     * Likewise empty for both page types, so scroll offsets are ignored.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        when(pageType) {
            0 -> {
                //main
            }
            else -> {
                //onboarding
            }
        }
    }

    /**
     * pageType 0 requires a MainActivity host and MainBinding, and any other value requires
     * OnboardingActivity and ActivityOnboardingBinding. A mismatch throws ClassCastException.
     */
    override fun onPageSelected(position: Int) {
        when (pageType) {
            0 -> {
                val main = activity as MainActivity
                val binding = host as MainBinding

                val chatLayout = binding.chatLayout

                // Each tab has an active animation and an inactive view. Selecting a tab shows its
                // own animation and the other two tabs' inactive views, so exactly one indicator
                // is active. Positions outside 0 to 2 change nothing.
                when (position) {
                    0 -> {
                        Analytics.logEvent("adr_click_chat_main")
                        // Only the chat tab shows chatContainer; the prompt and history tabs hide
                        // it.
                        ActivityUtils.show(chatLayout.chatContainer)
                        ActivityUtils.show(chatLayout.aniChatActive)
                        ActivityUtils.hide(chatLayout.viewChatInactive)

                        ActivityUtils.hide(chatLayout.aniPromptActive)
                        ActivityUtils.show(chatLayout.viewPromptInactive)

                        ActivityUtils.hide(chatLayout.aniHistoryActive)
                        ActivityUtils.show(chatLayout.viewHistoryInactive)
                    }

                    1 -> {
                        // Prompts tab - Log prompts screen view
                        Analytics.logEvent("adr_click_prompt_main")
                        ActivityUtils.hide(chatLayout.chatContainer)

                        ActivityUtils.hide(chatLayout.aniChatActive)
                        ActivityUtils.show(chatLayout.viewChatInactive)

                        ActivityUtils.show(chatLayout.aniPromptActive)
                        ActivityUtils.hide(chatLayout.viewPromptInactive)

                        ActivityUtils.hide(chatLayout.aniHistoryActive)
                        ActivityUtils.show(chatLayout.viewHistoryInactive)

                        // Called on every selection of this tab, so swiping back and forth calls
                        // loadBannerAds each time; the chat tab makes no such call.
                        main.loadBannerAds()
                    }

                    2 -> {
                        // History tab - Log history screen view
                        Analytics.logEvent("adr_click_history_main")
                        ActivityUtils.hide(chatLayout.chatContainer)

                        ActivityUtils.hide(chatLayout.aniChatActive)
                        ActivityUtils.show(chatLayout.viewChatInactive)

                        ActivityUtils.hide(chatLayout.aniPromptActive)
                        ActivityUtils.show(chatLayout.viewPromptInactive)

                        ActivityUtils.show(chatLayout.aniHistoryActive)
                        ActivityUtils.hide(chatLayout.viewHistoryInactive)

                        // Same banner load as the prompt tab.
                        main.loadBannerAds()
                    }
                }
            }

            // Default: Onboarding
            else -> {
                val onboarding = host as ActivityOnboardingBinding

                val titleText = onboarding.titleText
                val descriptionText = onboarding.descriptionText
                val onboardingActivity = activity as OnboardingActivity

                // Pages 0 and 2 only set text, while page 1 may also show a dialog and ask for a
                // permission. Other positions change nothing.
                when (position) {
                    0 -> {
                        titleText.text = onboardingActivity.getString(R.string.ai_everywhere)
                        descriptionText.text =
                            onboardingActivity.getString(R.string.ai_integrated_throughout_the_app_ocr_text_anywhere_and_issue_quick_commands_to_ai)
                    }

                    1 -> {
                        // Nếu chưa premium, hiện dialog khi vào trang 2
                        if (!onboardingActivity.appComponent().premiumState().isPremium()) {
                            // The premium check runs on every selection of page 1, so a
                            // non-premium user who swipes away and back sees the dialog again.
                            // Dismissal runs this empty callback.
                            val callback: () -> Unit = {}
                            val dialog = DialogAdsOnBoarding()
                            dialog.onDismissCallback = callback
                            // dialog.tag is read before the dialog is added, when a new fragment
                            // has no tag yet, so it is shown without one.
                            dialog.show(
                                onboardingActivity.supportFragmentManager,
                                dialog.tag
                            )
                        }

                        titleText.text =
                            onboardingActivity.getString(R.string.unlock_creative_potential)
                        descriptionText.text =
                            onboardingActivity.getString(R.string.unlock_your_writing_and_creative_potential_with_over_100_unique_prompts)

                        // Yêu cầu quyền thông báo nếu chưa được cấp
                        val hasNotificationPermission =
                            onboardingActivity.hasNotificationPermission()
                        // The request repeats each time page 1 is selected while the permission is
                        // missing. 11255 is the request code the activity receives back in
                        // onRequestPermissionsResult.
                        if (!hasNotificationPermission) {
                            ActivityCompat.requestPermissions(
                                onboardingActivity,
                                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                11255
                            )
                        }
                    }

                    2 -> {
                        titleText.text =
                            onboardingActivity.getString(R.string.maximize_personalization)
                        descriptionText.text =
                            onboardingActivity.getString(R.string.maximize_your_experience_customize_prompts_and_organize_quick_actions_your_way)
                    }
                }
            }
        }
    }
}

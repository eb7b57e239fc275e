/*
 * Runs one of a dozen actions for the main prompt fragment, chosen by an integer id that is fixed
 * at construction. Because it is a Function0<Unit>, an instance can be handed to dialogs or ad
 * flows and run later. Several branches read premium status from the fragment's prefs manager
 * first. Premium users get a ChatActivity intent tagged with a "prompt_special" value, launched
 * through showAdThenNavigate. Other users get an analytics event, a throttled toast and an upsell
 * screen.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.activities.SettingAppActivity
import com.talsania.aiassistant.ui.dialogs.DialogAskPermissionOverlay
import com.talsania.aiassistant.ui.dialogs.DialogInstructChatPDF
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment

/**
 * Keeps a reference to the fragment, so it must be invoked while the fragment is attached;
 * otherwise requireContext and getString throw IllegalStateException.
 */
class PromptActionHandler(private val fragment: MainPromtFragment, private val actionId: Int) : Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> {
                if (fragment.diComponent.prefsManager().isPremium()) {
                    val chatIntent = Intent(fragment.requireContext(), ChatActivity::class.java)
                    chatIntent.putExtra("prompt_special", "chat_with_pdf")
                    fragment.showAdThenNavigate(ChatLauncherAction(fragment, chatIntent, 1))
                } else {
                    Analytics.logEvent("adr_Click_premium")
                    ActivityUtils.showToastThrottled15s(fragment.requireContext(), fragment.getString(R.string.to_use_this_function_please_become_a_premium_member))
                    val instructDialog = DialogInstructChatPDF()
                    // Closing the instruction dialog runs action 6. For a user who is still not
                    // premium, that stores the request time and shows the upgrade offer.
                    instructDialog.onDismissCallback = PromptActionHandler(fragment, 6)
                    instructDialog.show(fragment.childFragmentManager, instructDialog.tag)
                }
            }
            1 -> fragment.showRewardAdsDialog()
            2 -> fragment.checkFirstOpenDialogs()
            3 -> ActivityUtils.startActivity(fragment.requireContext(), SettingAppActivity::class.java)
            4 -> {
                if (fragment.diComponent.prefsManager().isPremium()) {
                    val chatIntent = Intent(fragment.requireContext(), ChatActivity::class.java)
                    chatIntent.putExtra("prompt_special", "chat_with_images")
                    fragment.showAdThenNavigate(ChatLauncherAction(fragment, chatIntent, 2))
                } else {
                    Analytics.logEvent("adr_Click_premium")
                    ActivityUtils.showToastThrottled15s(fragment.requireContext(), fragment.getString(R.string.to_use_this_function_please_become_a_premium_member))
                    ActivityUtils.startActivity(fragment.requireContext(), PremiumActivity::class.java)
                }
            }
            5 -> {
                if (fragment.diComponent.prefsManager().isPremium()) {
                    // Remaining web chats for today, defaulting to the configured limit
                    if (fragment.diComponent.prefsManager().prefs.getInt("count_chat_web", AppConfig.instance.webChatLimit()) > 0) {
                        val chatIntent = Intent(fragment.requireContext(), ChatActivity::class.java)
                        chatIntent.putExtra("prompt_special", "chat_with_web")
                        fragment.showAdThenNavigate(ChatLauncherAction(fragment, chatIntent, 0))
                    } else {
                        // Reached when the stored count is zero or negative. If the key was never
                        // written, the AppConfig limit is used as the default, so a first use goes
                        // through whenever that limit is positive.
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.you_have_reached_your_web_analyze_limit_today_please_wait_for_a_new_day), Toast.LENGTH_LONG).show()
                    }
                } else {
                    Analytics.logEvent("adr_Click_premium")
                    ActivityUtils.showToastThrottled15s(fragment.requireContext(), fragment.getString(R.string.to_use_this_function_please_become_a_premium_member))
                    ActivityUtils.startActivity(fragment.requireContext(), PremiumActivity::class.java)
                }
            }
            6 -> {
                if (fragment.diComponent.prefsManager().isPremium()) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.you_are_already_a_premium_member), Toast.LENGTH_LONG).show()
                } else {
                    // The time is stored before the offer is shown. The cast throws if the
                    // fragment has no activity or its host is not a BaseActivity.
                    fragment.diComponent.prefsManager().setLastPremiumRequestTime(System.currentTimeMillis())
                    (fragment.activity as BaseActivity<*, *>).showUpgradeOffer()
                }
            }
            7 -> fragment.requestOverlayPermission()
            // The safe-call chain makes this a no-op when no dialog is found by that tag or it is
            // not added; the permission request runs either way.
            8 -> {
                (fragment.childFragmentManager.findFragmentByTag(fragment.askPermissionDialog?.tag) as? DialogAskPermissionOverlay)?.takeIf { it.isAdded }?.dismiss()
                fragment.requestOverlayPermission()
            }
            // Any id outside 0 to 11 falls to the else branch, which does the same as 9.
            9 -> fragment.diComponent.prefsManager().setShouldShowDialog(false)
            10 -> fragment.dismissTooltip()
            // Ids 7, 8 and 11 all end in the same overlay permission request; only 8 first closes
            // the permission dialog.
            11 -> fragment.requestOverlayPermission()
            else -> fragment.diComponent.prefsManager().setShouldShowDialog(false)
        }
    }
}

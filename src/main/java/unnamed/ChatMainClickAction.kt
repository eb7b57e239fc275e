/*
 * Runs one of several click actions from the main chat screen, picked by an integer code fixed
 * when the object is built. Each instance is a plain function object, so the fragment can hand it
 * to anything that accepts a () -> Unit, such as an ad flow or a dialog callback. Most codes build
 * a ChatActivity intent and pass it to the fragment's showAdThenNavigate wrapped in a
 * LaunchChatAction. The rest open the settings or premium screens, show the reward-ads dialog, or
 * show a toast. Premium status is read from the fragment's prefs at the moment invoke runs.
 */
package unnamed

import android.content.Intent
import android.widget.Toast

import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.activities.SettingAppActivity
import com.talsania.aiassistant.ui.dialogs.DialogInstructChatPDF
import com.talsania.aiassistant.ui.fragments.mainactivities.ChatMainFragment
import com.google.gson.Gson

/**
 * Holds the fragment only to reach its context, templates, prefs and child fragment manager, so
 * invoke needs the fragment to still be attached: requireContext throws when it is not.
 */
class ChatMainClickAction(
    val fragment: ChatMainFragment,
    val action: Int
) : () -> Unit {
    /**
     * Dispatches on the action code; a code with no branch of its own falls to the else branch
     * rather than doing nothing.
     */
    override fun invoke() {
        when (action) {
            // 0: open the chat with the first template
            0 -> {
                val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                // A new Gson instance serializes the template to JSON text, and ChatActivity
                // receives it under the "dataTemplatePrompt" extra key.
                val dataTemplatePrompt = Gson().toJson(fragment.firstTemplate)
                intent.putExtra("dataTemplatePrompt", dataTemplatePrompt)
                // The number given to LaunchChatAction differs in every chat branch, even where
                // two branches send the same template, as codes 0 and 10 do with 9 and 4.
                fragment.showAdThenNavigate(LaunchChatAction(fragment, intent, 9))
            }

            // 1: open the settings screen
            1 -> {
                ActivityUtils.startActivity(fragment.requireContext(), SettingAppActivity::class.java)
            }

            // 2: open the premium screen unless the user is already premium
            2 -> {
                // Premium status is read at click time, so a purchase made after this object was
                // built is still seen here.
                if (fragment.diComponent.prefs().isPremium()) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.you_are_already_a_premium_member), Toast.LENGTH_LONG).show()
                } else {
                    // Every path that leads toward the premium screen logs this same event name
                    // before it navigates.
                    Analytics.logEvent("adr_Click_premium")
                    ActivityUtils.startActivity(fragment.requireContext(), PremiumActivity::class.java)
                }
            }

            // 3: chat with images, premium only
            3 -> {
                if (fragment.diComponent.prefs().isPremium()) {
                    val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                    // Special chat modes use the "prompt_special" extra instead of a serialized
                    // template.
                    intent.putExtra("prompt_special", "chat_with_images")
                    fragment.showAdThenNavigate(LaunchChatAction(fragment, intent, 6))
                } else {
                    Analytics.logEvent("adr_Click_premium")
                    // A non-premium user sees the notice and is then sent straight on to the
                    // premium screen.
                    ActivityUtils.showToastThrottled15s(
                        fragment.requireContext(),
                        fragment.getString(R.string.to_use_this_function_please_become_a_premium_member)
                    )
                    ActivityUtils.startActivity(fragment.requireContext(), PremiumActivity::class.java)
                }
            }

            // 4: chat with web, premium only
            4 -> {
                if (fragment.diComponent.prefs().isPremium()) {
                    val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                    intent.putExtra("prompt_special", "chat_with_web")
                    fragment.showAdThenNavigate(LaunchChatAction(fragment, intent, 5))
                } else {
                    Analytics.logEvent("adr_Click_premium")
                    ActivityUtils.showToastThrottled15s(
                        fragment.requireContext(),
                        fragment.getString(R.string.to_use_this_function_please_become_a_premium_member)
                    )
                    ActivityUtils.startActivity(fragment.requireContext(), PremiumActivity::class.java)
                }
            }

            // 5: chat with PDF, premium only; otherwise show the PDF instructions dialog
            5 -> {
                if (fragment.diComponent.prefs().isPremium()) {
                    val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                    intent.putExtra("prompt_special", "chat_with_pdf")
                    fragment.showAdThenNavigate(LaunchChatAction(fragment, intent, 3))
                } else {
                    Analytics.logEvent("adr_Click_premium")
                    ActivityUtils.showToastThrottled15s(
                        fragment.requireContext(),
                        fragment.getString(R.string.to_use_this_function_please_become_a_premium_member)
                    )
                    // Unlike codes 3 and 4, a non-premium user here is shown the PDF instructions
                    // dialog instead of the premium screen.
                    val dialog = DialogInstructChatPDF()
                    // Dismissing the dialog runs code 15. Example: a non-premium user taps code 5,
                    // sees the toast and the dialog, closes the dialog, and code 15 then saves the
                    // current time and shows a reward ad.
                    dialog.onDismissCallback = ChatMainClickAction(fragment, 15)
                    dialog.show(fragment.childFragmentManager, dialog.tag)
                }
            }

            // 6: ask the user to become premium
            6 -> {
                // Code 6 does no premium check, so even a premium user is sent to the premium
                // screen.
                Analytics.logEvent("adr_Click_premium")
                ActivityUtils.showToastThrottled15s(
                    fragment.requireContext(),
                    fragment.getString(R.string.to_use_this_function_please_become_a_premium_member)
                )
                ActivityUtils.startActivity(fragment.requireContext(), PremiumActivity::class.java)
            }

            // 7: open the chat with the second template
            7 -> {
                val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                val dataTemplatePrompt = Gson().toJson(fragment.secondTemplate)
                intent.putExtra("dataTemplatePrompt", dataTemplatePrompt)
                fragment.showAdThenNavigate(LaunchChatAction(fragment, intent, 0))
            }

            // 8: reward ads dialog
            8 -> {
                // Codes 8 and 9 do exactly the same thing.
                fragment.showRewardAdsDialog()
            }

            // 9: reward ads dialog
            9 -> {
                fragment.showRewardAdsDialog()
            }

            // 10: open the chat with the first template
            10 -> {
                val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                val dataTemplatePrompt = Gson().toJson(fragment.firstTemplate)
                intent.putExtra("dataTemplatePrompt", dataTemplatePrompt)
                // Same template as code 0; only the LaunchChatAction number differs.
                fragment.showAdThenNavigate(LaunchChatAction(fragment, intent, 4))
            }

            // 11: open the chat with the second template
            11 -> {
                val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                val dataTemplatePrompt = Gson().toJson(fragment.secondTemplate)
                intent.putExtra("dataTemplatePrompt", dataTemplatePrompt)
                fragment.showAdThenNavigate(LaunchChatAction(fragment, intent, 1))
            }

            // 12: open the chat with the third template
            12 -> {
                val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                val dataTemplatePrompt = Gson().toJson(fragment.thirdTemplate)
                intent.putExtra("dataTemplatePrompt", dataTemplatePrompt)
                fragment.showAdThenNavigate(LaunchChatAction(fragment, intent, 7))
            }

            // 13: open the chat with the fourth template
            13 -> {
                val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                val dataTemplatePrompt = Gson().toJson(fragment.fourthTemplate)
                intent.putExtra("dataTemplatePrompt", dataTemplatePrompt)
                fragment.showAdThenNavigate(LaunchChatAction(fragment, intent, 2))
            }

            // 14: open the chat with the third template
            14 -> {
                val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                val dataTemplatePrompt = Gson().toJson(fragment.thirdTemplate)
                intent.putExtra("dataTemplatePrompt", dataTemplatePrompt)
                fragment.showAdThenNavigate(LaunchChatAction(fragment, intent, 8))
            }

            // 15: premium users get a notice, others get the reward ad
            15 -> {
                // Reached through the PDF dialog's dismiss callback from code 5, but the premium
                // check is repeated because status is read again at this moment.
                if (fragment.diComponent.prefs().isPremium()) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.you_are_already_a_premium_member), Toast.LENGTH_LONG).show()
                } else {
                    // store the current time and show the reward ad
                    fragment.diComponent.prefs().lastRewardTime = System.currentTimeMillis()
                    (fragment.activity as BaseActivity<*, *>).showRewardAd()
                }
            }

            // otherwise: open the chat with the fourth template
            else -> {
                // Catches every code not listed above, such as 16 or -1, and opens the chat with
                // the fourth template.
                val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                val dataTemplatePrompt = Gson().toJson(fragment.fourthTemplate)
                intent.putExtra("dataTemplatePrompt", dataTemplatePrompt)
                fragment.showAdThenNavigate(LaunchChatAction(fragment, intent, 10))
            }
        }
    }
}

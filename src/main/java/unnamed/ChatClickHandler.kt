/*
 * Maps a fixed integer action code to one click response on a ChatActivity, so one class can serve
 * wherever a no-argument callback is expected. Handlers read preferences, ads and analytics
 * through the activity's app component, then show a dialog, start a screen, launch a picker or
 * write a preference. Some create further ChatClickHandler instances with other codes as dialog
 * callbacks, so a later button press or dismissal re-enters invoke with that code.
 */
package unnamed

import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.dialogs.DialogAskPermissionOverlay
import com.talsania.aiassistant.ui.dialogs.DialogInstructChatPDF
import com.talsania.aiassistant.ui.dialogs.DialogViewImage
import java.lang.ref.WeakReference

class ChatClickHandler(
    private val activity: ChatActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // Codes 0 to 12 map one to one; every other value, including the 13 given to the overlay
        // dialog's deny button, ends in onRequestFillDeny.
        when (action) {
            0 -> handleToChat()
            1 -> handleBack()
            2 -> handleToPremium()
            3 -> handleSaveImage()
            4 -> handleStopGenerate()
            5 -> handleExtendPremium()
            6 -> handleChatSetting()
            7 -> handleChatWithImage()
            8 -> handleChatWithPdf()
            9 -> handleRemoveImage()
            10 -> handleBecomePremium()
            11 -> handleAskForFill()
            12 -> onRequestFillAccept()
            else -> onRequestFillDeny()
        }
    }

    private fun handleToChat() {
        val adManager = activity.appComponent().adsManager()
        // Whether the interstitial shows depends on the remote config flag; the onAdClosed of a
        // MultiRoleHolder built with code 7 is passed as the ad-closed callback.
        adManager.showInterstitial(
            activity,
            RemoteAdConfig.getShowInterGoToChat(),
            MultiRoleHolder(
                activity,
                7
            )::onAdClosed,
        )
    }

    private fun handleBack() {
        // Dispatch the back press through the activity's dispatcher
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun handleToPremium() {
        activity.openPremium()
    }

    private fun handleSaveImage() {
        val previewDialog = DialogViewImage(
            "", activity.bitmapImage
        )
        previewDialog.show(activity.supportFragmentManager, previewDialog.tag)
    }

    private fun handleStopGenerate() {
        activity.imagePickerLauncher.launch(RecordPermissions.permissions)
    }

    private fun handleExtendPremium() {
        Analytics.logEvent("adr_click_power_user_sale")
        if (activity.appComponent().preferences().isPremium()) {
            Toast.makeText(
                activity, activity.getString(R.string.you_are_already_a_premium_member), Toast.LENGTH_LONG
            ).show()
        } else {
            // Records the current millis as the sale start time, then shows the sale dialog;
            // premium users only get a toast, and no time is written.
            activity.appComponent().preferences().setStartSaleTime(System.currentTimeMillis())
            activity.showSaleDialog()
        }
    }

    private fun handleChatSetting() {
        Analytics.logEvent("adr_click_chat_setting")

        val fragment = activity.supportFragmentManager.findFragmentByTag("DialogChatSetting")
        // Shows the settings dialog only when no fragment is tagged "DialogChatSetting" and the
        // activity's dialog instance is neither added nor visible, so repeated taps never show the
        // same DialogFragment twice.
        if (fragment == null && !activity.chatSettingDialog.isAdded && !activity.chatSettingDialog.isVisible) {
            activity.chatSettingDialog.show(activity.supportFragmentManager, activity.chatSettingDialog.tag)
        }
    }

    private fun handleChatWithImage() {
        Analytics.logEvent("adr_click_chat_with_image")
        if (activity.appComponent().preferences().isPremium()) {
            try {
                // PremiumGate holds the activity only weakly; any exception from building or
                // requesting is printed and swallowed, so the click then has no visible effect.
                val premiumGate = PremiumGate(WeakReference(activity))
                premiumGate.request(ChatActivityObserver(activity, 7))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(
                activity, activity.getString(R.string.to_use_this_function_please_become_a_premium_member), Toast.LENGTH_LONG
            ).show()
            Analytics.logEvent("adr_Click_premium")
            // LambdaSwitch(11) is passed as the extras argument when opening PremiumActivity.
            ActivityUtils.startActivityWithExtras(activity, PremiumActivity::class.java, LambdaSwitch(11))
        }
    }

    private fun handleChatWithPdf() {
        Analytics.logEvent("adr_click_chat_with_pdf")
        if (activity.appComponent().preferences().isPremium()) {
            activity.showPdfPicker()
        } else {
            Toast.makeText(
                activity, activity.getString(R.string.to_use_this_function_please_become_a_premium_member), Toast.LENGTH_LONG
            ).show()
            Analytics.logEvent("adr_Click_premium")

            val observer = AcceptCallback(8)
            val lambda = ChatClickHandler(activity, 10)

            val dialog = DialogInstructChatPDF()
            // On dismissal the handler with code 10 runs handleBecomePremium, which opens the sale
            // dialog unless the user is premium by then.
            dialog.onDismissCallback = lambda
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }

    private fun handleRemoveImage() {
        // The cast throws ClassCastException if the viewModel is not a ChatRepository.
        val repository = activity.viewModel as ChatRepository
        repository.fileType.setValue(MessageType.NONE)
    }

    private fun handleBecomePremium() {
        if (activity.appComponent().preferences().isPremium()) {
            Toast.makeText(
                activity, activity.getString(R.string.you_are_already_a_premium_member), Toast.LENGTH_LONG
            ).show()
        } else {
            activity.appComponent().preferences().setStartSaleTime(System.currentTimeMillis())
            activity.showSaleDialog()
        }
    }

    private fun handleAskForFill() {
        // need to setting permission to draw top
        if (!android.provider.Settings.canDrawOverlays(activity)) {
            val fragment = activity.supportFragmentManager.findFragmentByTag("DialogAskPermissionOverlay")
            // The tag checked here matches the one passed to show below, so a dialog already added
            // blocks a second one.
            if (fragment == null || !fragment.isAdded) {
                // Accept re-enters invoke with 12 to open the overlay settings; deny uses 13,
                // which falls to the else branch and turns the service flag off.
                val onAccept = ChatClickHandler(activity, 12)
                val onDeny = ChatClickHandler(activity, 13)

                val dialog = DialogAskPermissionOverlay()
                dialog.onAcceptCallback = onAccept
                dialog.onDenyCallback = onDeny
                dialog.show(activity.supportFragmentManager, "DialogAskPermissionOverlay")
            }
        }
    }

    private fun onRequestFillAccept() {
        activity.openOverlayPermissionSettings()
    }

    private fun onRequestFillDeny() {
        activity.appComponent().preferences().setIsServiceEnable(false)
    }

}

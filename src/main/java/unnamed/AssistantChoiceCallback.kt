/*
 * Handles the choose-assistant dialog's buttons. Mode 0 only dismisses the dialog, while any other
 * mode saves the selected provider, logs an analytics event, calls the optional selection callback
 * and then dismisses.
 */
package unnamed

import android.content.SharedPreferences
import com.talsania.aiassistant.ui.dialogs.DialogChooseAssistants

class AssistantChoiceCallback
    (
    val dialog: DialogChooseAssistants,
    val mode: Int
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> dialog.dismiss()

            else -> {
                val editor: SharedPreferences.Editor =
                    dialog.diComponent.preferenceStore.sharedPreferences.edit()
                editor.putString("kry_assistant_choosed", dialog.selectedProvider)
                editor.apply()

                // Providers other than GOOGLE or OPENAI are still saved but log no event.
                when (dialog.selectedProvider) {
                    "GOOGLE" -> {
                        Analytics.logEvent("adr_user_choose_gemini")
                    }
                    "OPENAI" -> {
                        Analytics.logEvent("adr_user_choose_chatgpt")
                    }
                }
                dialog.onProviderSelected?.invoke()
                dialog.dismiss()
            }
        }
    }
}

/*
 * A no-argument action that switches the assistant dialog between its two providers. It animates
 * the two cards, applies the matching style and records the provider name, with the constructor's
 * integer choosing which provider.
 */
package unnamed

import com.talsania.aiassistant.ui.dialogs.DialogChooseAssistants

import kotlin.Unit

class ShowAssistantSelectAction : Function0<Unit> {
    val assistantViews: DialogChooseAssistantsBinding

    val switching: Int

    val dialog: DialogChooseAssistants

    constructor(dialog: DialogChooseAssistants, assistantViews: DialogChooseAssistantsBinding, switching: Int) {
        this.dialog = dialog
        this.assistantViews = assistantViews
        this.switching = switching
    }

    override fun invoke(): Unit {
        // Any non-zero value selects the OpenAI path, and zero selects Gemini.
        if (this.switching != 0) {
            DialogChooseAssistants.animateSelectedCards(
                assistantViews.btnGPT,
                assistantViews.btnGemini)
            dialog.applyOpenAiStyle()
            // The provider string is set last, after the animation and styling calls.
            dialog.selectedProvider = "OPENAI"
        } else {
            DialogChooseAssistants.animateSelectedCards(
                assistantViews.btnGemini,
                assistantViews.btnGPT)
            dialog.applyGeminiStyle()
            dialog.selectedProvider = "GOOGLE"
        }
        return Unit
    }
}

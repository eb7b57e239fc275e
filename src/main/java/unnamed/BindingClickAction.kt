package unnamed

import android.content.Intent
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity

/**
 * A shortcut button's click that needs only the screen's binding, chosen by kind:
 * 0 (prompt screen) and 7 (chat home) "find online" open a free chat, 1 the no-ads button opens
 * the premium screen, 2 the floating-action switch acts as the start button beside it.
 */
class BindingClickAction(private val binding: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (binding as MainPromptBinding).root.context.let { it.startActivity(Intent(it, ChatActivity::class.java)) }
            1 -> (binding as MainPromptBinding).root.context.let { it.startActivity(Intent(it, PremiumActivity::class.java)) }
            2 -> (binding as MainPromptBinding).btnStartService.performClick()
            else -> (binding as FragmentChatMainBinding).root.context.let { it.startActivity(Intent(it, ChatActivity::class.java)) }
        }
    }
}

package unnamed

import androidx.fragment.app.Fragment

/**
 * A fragment listing the open chat's messages. BranchingSuspendLambda site 1 collects the chat
 * session's messages into [adapterMessage] (through ChatServerSheet's collector).
 */
open class MessagesFragment : Fragment() {
    lateinit var adapterMessage: ChatMessageAdapter

    /** The app's one chat session, as the chat screen's getRepository. */
    fun getRepository(): GroupChatViewModel = AppComponent.getInstance().chatSession
}

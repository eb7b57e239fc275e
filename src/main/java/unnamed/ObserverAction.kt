package unnamed

import com.talsania.aiassistant.datas.models.ConversationData
import com.talsania.aiassistant.ui.dialogs.DialogEditNameConversation

/** What the rename dialog reports after a rename: the dialog, the conversation as it was, and false. */
typealias ObserverAction = (DialogEditNameConversation, ConversationData, Boolean) -> Unit

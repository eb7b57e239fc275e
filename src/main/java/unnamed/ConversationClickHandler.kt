package unnamed

import android.view.View

import com.talsania.aiassistant.datas.models.ConversationData

// Ignores the click; only checks the argument types
class ConversationClickHandler : ul1 {
    /**
     * A null argument, or one of another type, makes its cast throw.
     */
    override fun invoke(position: Any?, view: Any?, conversation: Any?): Any? {
        position as Int
        view as View
        conversation as ConversationData
        return Unit
    }
}

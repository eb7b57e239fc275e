package unnamed

import com.google.gson.Gson
import com.talsania.aiassistant.datas.models.ResQuestionGPT
import org.koin.core.context.GlobalContext

/**
 * The floating assistant's questions go to the app's chat backend through ChatRepository: each
 * opens a conversation named after the question and asks it there.
 */
object CaptureRepository {
    /**
     * onTranslated gets the answer's text; onFailure runs when no conversation could be opened or
     * the backend gave no answer. responseLanguage is the language asked for; the backend answers
     * in the user's chat language.
     */
    fun generateResponse(
        text: String,
        responseLanguage: String,
        onTranslated: (String) -> Unit,
        onFailure: () -> Unit,
    ) {
        val repository = GlobalContext.get().get<ChatRepository>()
        repository.createConversation("", text) { conversationId ->
            if (conversationId == null) {
                onFailure()
                return@createConversation
            }
            repository.sendMessage(conversationId, "", text, "", "", false, {}) { reply ->
                val content = runCatching { Gson().fromJson(reply, ResQuestionGPT.Data::class.java)?.content }.getOrNull()
                if (content.isNullOrEmpty()) onFailure() else onTranslated(content)
            }
        }
    }

    /** Called with the floating views' hide before a capture; the repository shows nothing. */
    fun hide() {}
}

package unnamed

import com.google.gson.Gson
import com.talsania.aiassistant.datas.models.ResQuestionGPT
import org.koin.core.context.GlobalContext

/** The floating assistant's questions go to the app's chat backend through ChatRepository. */
object CaptureRepository {
    /**
     * onTranslated gets the answer's text; onFailure runs when the backend gives no answer.
     * responseLanguage is the language asked for; the backend answers in the user's chat language.
     */
    fun generateResponse(
        text: String,
        responseLanguage: String,
        onTranslated: (String) -> Unit,
        onFailure: () -> Unit,
    ) {
        GlobalContext.get().get<ChatRepository>().sendMessage("", "", text, "", "", false, {}) { reply ->
            val content = runCatching { Gson().fromJson(reply, ResQuestionGPT.Data::class.java)?.content }.getOrNull()
            if (content.isNullOrEmpty()) onFailure() else onTranslated(content)
        }
    }
}

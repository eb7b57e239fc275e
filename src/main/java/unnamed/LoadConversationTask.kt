package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The chat screen's GET of one conversation ([url], /chat/api/v1/conversation/{id}), launched in
 * the repository's scope: a 200 reply's messages replace the shared chat session's list, and the
 * repository's isLoading is cleared however the call ends. [completion] is the decompiled
 * lambda's continuation slot; the screen passes null.
 */
class LoadConversationTask(
    private val repository: ChatRepository,
    private val url: String,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val body = repository.chatApiService.getNewMessages(url).body()
            if (body != null && body.code == 200) {
                repository.dataManager().chatSession.groupMessages.value = ArrayList(body.data.messages)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        repository.isLoading.setValue(false)
    }
}

package unnamed

import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.datas.models.ResQuestionGPT
import kotlin.coroutines.Continuation

/**
 * Publishes a decrypted group-chat answer (LambdaDispatcher2 kind 20) on the view model's scope:
 * an answer without a message id reports an error, any other one is added to the group's
 * messages as text. Either way the result flag is cleared.
 */
class ChatResultTask(
    private val data: ResQuestionGPT.Data?,
    private val viewModel: GroupChatViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Any?> =
        ChatResultTask(data, viewModel, completion as Continuation<Any?>?)

    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? =
        (create(p1, p2) as ChatResultTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineResults.throwOnFailure(result)
        if (data == null || data.message_id.isEmpty()) {
            viewModel.errorLiveData.value = true
        } else {
            viewModel.addGroupChatMessage(
                ResMessageNew.Message(data.message_id, data.conversation_id, data.role, "TEXT", data.content, data.timestamp)
            )
        }
        viewModel.resultLiveData.value = false
        return Unit
    }
}

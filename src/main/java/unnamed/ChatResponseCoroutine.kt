/*
 * Turns an encrypted chat response into a group chat message for GroupChatViewModel, packaged as a
 * two-argument suspend lambda. invoke builds a fresh copy through create and runs invokeSuspend on
 * it. invokeSuspend decrypts the body with the view model's secret key and parses it with Gson. It
 * maps the result to a message typed IMAGE when imageUrl is non-empty and TEXT otherwise, adds
 * that message to the view model, then sets resultLiveData to false.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResBodyData
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.datas.models.ResQuestionGPT
import com.google.gson.Gson
import kotlin.coroutines.Continuation

/**
 * This is the coroutine for processing the result in GroupChatViewModel.
 */
class ChatResponseCoroutine(
    @JvmField val imageUrl: String?,
    @JvmField val responseBody: ResBodyData,
    @JvmField val viewModel: GroupChatViewModel, // The calling ViewModel
    completion: Continuation<*>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return ChatResponseCoroutine(imageUrl, responseBody, viewModel, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second argument must be the continuation; the first goes to create, which does not
        // use it.
        return (create(p1, p2 as Continuation<*>) as ChatResponseCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineResults.throwOnFailure(result)

        // 1. Determine the type of message
        val message_type = if (imageUrl.isNullOrEmpty()) {
            "TEXT"
        } else {
            "IMAGE"
        }

        var decodedData = ""
        try {
            decodedData = SaltedAesDecryptor.decrypt(responseBody.data, viewModel.secretKey)
        } catch (e: Exception) {
            // an undecryptable body leaves the result empty
        }
        // A failed decrypt leaves the empty string, for which Gson returns null, so the field
        // reads below throw.
        val question = Gson().fromJson(decodedData, ResQuestionGPT.Data::class.java)

        // 2. Map the API response to a local Message object
        val mQuestion = try {
            val messageId = question.message_id
            val conversationId = question.conversation_id
            val content = question.content
            val timestamp = question.timestamp
            val role = question.role
            ResMessageNew.Message(messageId, conversationId, role, message_type, content, timestamp)
        } catch (e: Exception) {
            // Any failure while reading the parsed fields, including a null parse result, still
            // adds a message: an empty default one.
            ResMessageNew.Message()
        }

        viewModel.addGroupChatMessage(mQuestion)

        // 3. Update result state
        viewModel.resultLiveData.value = false
        return Unit
    }
}

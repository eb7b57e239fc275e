/*
 * A coroutine body turns one encrypted chat reply into a message and adds it to the group chat
 * view model. create copies the captured arguments into a fresh instance bound to the given
 * continuation. invoke builds such an instance and runs invokeSuspend at once. invokeSuspend never
 * suspends: it finishes the work in one pass and returns Unit.
 */
package unnamed

import android.net.Uri

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.talsania.aiassistant.datas.models.ResBodyData
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.datas.models.ResQuestionGPT

class SendMessageCoroutine3(
    @JvmField val viewModel: GroupChatViewModel,
    @JvmField val question: String?,
    @JvmField val repAns: ResBodyData,
    @JvmField val imageUrl: Uri,
    @JvmField val conversationId: String,
    completion: Continuation<*>?
) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return SendMessageCoroutine3(viewModel, question, repAns, imageUrl, conversationId, completion)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope?, continuation as Continuation<*>?) as SendMessageCoroutine3)
            .invokeSuspend(Unit)
    }

    /**
     * The loading flag is cleared before anything else. Every exception inside the try is printed
     * and swallowed, and no message is added in that case.
     */
    override fun invokeSuspend(result: Any?): Any? {
        CoroutineResults.throwOnFailure(result)
        val loading = viewModel.resultLiveData
        loading.setValue(false)
        try {
            val imageType: String
            // The type is IMAGE when a non-empty question is present, and TEXT when the question
            // is null or empty.
            if (question != null && question.length != 0) {
                imageType = "IMAGE"
            } else {
                imageType = "TEXT"
            }
            var responseData: String
            try {
                responseData =
                    SaltedAesDecryptor.decrypt(repAns.data, viewModel.secretKey)
            } catch (e: Exception) {
                // A failed decryption leaves an empty string, which Gson parses to null. A
                // code-200 reply then fails at `resData!!` and is swallowed below.
                responseData = ""
            }
            val resData: ResQuestionGPT.Data? = com.google.gson.Gson().fromJson(
                responseData, ResQuestionGPT.Data::class.java
            )
            val message: ResMessageNew.Message
            // Only code 200 uses the decrypted data. Any other code builds an assistant message
            // from repAns.message with no image URL and an id made of conversationId followed by
            // the current millis: "abc" at 1700 gives "abc1700".
            if (repAns.code == 200) {
                message = ResMessageNew.Message(
                    resData!!.message_id ?: "",
                    resData.conversation_id,
                    resData.role, imageType, resData.content,
                    resData.timestamp, imageUrl.toString()
                )
            } else {
                message = ResMessageNew.Message(
                    conversationId + System.currentTimeMillis(),
                    conversationId,
                    "assistant",
                    imageType,
                    repAns.message,
                    System.currentTimeMillis(),
                    ""
                )
            }
            viewModel.addGroupChatMessage(message)
            loading.setValue(false)
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        return Unit
    }
}

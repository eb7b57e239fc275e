/*
 * Results reach callers only through the repository's observable fields; the function itself
 * returns nothing.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ReqLikeUnLikePrompt
import com.talsania.aiassistant.datas.models.ResLikePrompt
import java.io.IOException
import java.net.SocketException

/** Sends a like/unlike request for a prompt and publishes the returned data on success. */
suspend fun likeOrUnlikePromptTask(
    repository: ChatRepository,
    request: ReqLikeUnLikePrompt
) {
    try {
        val response = repository.chatApiService.likeUnlikePrompt(
            "https://api.example/service/api/v1/category/user_categories/like_or_unlike_prompt",
            request
        )
        // A body is published only for a successful HTTP response whose code field is 200;
        // anything else is dropped without a signal.
        if (response.isSuccessful) {
            val prompt = response.body() as ResLikePrompt?
            if (prompt != null && prompt.code == 200) {
                repository.loadingPromptLike.setValue(prompt.data)
            }
        }
    } catch (e: SocketException) {
        e.printStackTrace()
        repository.likeFailed.setValue(true)
    } catch (e: IOException) {
        e.printStackTrace()
        repository.likeFailed.setValue(true)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

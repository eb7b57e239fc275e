/*
 * Sends a web-chat prompt through the chat API and reports back through the callback, with either
 * a group id or an empty string. The response must be successful, have a body and carry code 200.
 * Its data is then decrypted with the repository's secret key, parsed as ResAnalyzeWeb.Data, and
 * the stored web-chat counter is decremented. The loading flag is cleared whether the fetch
 * returns or throws, and networkError is raised only for socket and I/O failures.
 */
package unnamed

import android.content.SharedPreferences
import com.talsania.aiassistant.datas.models.ResAnalyzeWeb
import com.talsania.aiassistant.datas.models.ResBodyData
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketException

internal suspend fun ChatRepository.webChatRequest(
    content: String,
    callback: (String) -> Unit
) {
    try {
        val apiResponse = chatApiService.fetchInfo(content)
        loadingWebChat.setValue(false)

        if (!apiResponse.isSuccessful) {
            callback.invoke("")
            return
        }

        val body = apiResponse.body() as ResBodyData?
        if (body == null) {
            callback.invoke("")
            return
        }
        if (body.code != 200) {
            callback.invoke("")
            return
        }

        // If decryption fails, json stays empty; Gson returns null for empty input, so reading
        // group_id throws and the generic catch reports an empty string.
        var json = ""
        try {
            json = SaltedAesDecryptor.decrypt(body.data, secretKey)
        } catch (e: Exception) {
            // A payload that cannot be decrypted leaves json empty
        }

        try {
            val resAnalyzeWeb = Gson().fromJson(json, ResAnalyzeWeb.Data::class.java)
            callback.invoke(resAnalyzeWeb.group_id)

            val appPref = dataManager().preferences()
            // The counter falls back to the quota default when unset and drops by one for each
            // parsed reply, so a stored 3 becomes 2.
            val remaining = appPref.sharedPreferences.getInt("count_chat_web", ChatQuota.defaultWebChatCount()) - 1
            val editor: SharedPreferences.Editor = appPref.sharedPreferences.edit()
            editor.putInt("count_chat_web", remaining)
            editor.apply()

        } catch (ex: SocketException) {
            ex.printStackTrace()
            networkError.setValue(true)
            callback.invoke("")
        } catch (ex: IOException) {
            ex.printStackTrace()
            networkError.setValue(true)
            callback.invoke("")
        } catch (ex: Exception) {
            ex.printStackTrace()
            callback.invoke("")
        }
    } catch (ex: SocketException) {
        ex.printStackTrace()
        loadingWebChat.setValue(false)
        networkError.setValue(true)
        callback.invoke("")
    } catch (ex: IOException) {
        ex.printStackTrace()
        loadingWebChat.setValue(false)
        networkError.setValue(true)
        callback.invoke("")
    } catch (ex: Exception) {
        ex.printStackTrace()
        loadingWebChat.setValue(false)
        callback.invoke("")
    }
}

/*
 * Sends a chat session's settings to the server and, when the reply carries code 200, caches the
 * returned settings as JSON in preferences and sets loadingChatReply.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResChatSetting
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketException

suspend fun saveChatSetting(viewModel: ChatRepository, sessionId: String, settingData: ResChatSetting.Data) {

    val loadingSaveSettings = viewModel.loadingSaveSettings
    val loadingChatReply = viewModel.loadingChatReply
    try {
        val response = viewModel.chatApiService.updateChatSetting(sessionId, settingData)
        // A failed HTTP status, or a body whose code isn't 200, leaves both flags and the cached
        // settings unchanged.
        if (response.isSuccessful) {
            val data = response.body() as ResChatSetting?
            if (data != null && data.code == 200) {
                val gson = Gson()
                val json = gson.toJson(data.data)
                viewModel.dataManager().preferences().prefs.edit().putString("chat_setting_global_key", json).apply()
                loadingChatReply.value = true
            }
        }
    } catch (e: SocketException) {
        e.printStackTrace()
        // SocketException is an IOException and both branches do the same thing, so network
        // failures set loadingSaveSettings, while any other exception clears loadingChatReply
        // instead.
        loadingSaveSettings.value = true
    } catch (e: IOException) {
        e.printStackTrace()
        loadingSaveSettings.value = true
    } catch (e: Exception) {
        e.printStackTrace()
        loadingChatReply.value = false
    }
}

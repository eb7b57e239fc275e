package unnamed

import com.google.gson.Gson
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException

suspend fun ChatRepository.fetchCategories(groupChatID: String) {
    try {
        val result = chatApiService.fetchData(groupChatID)
        loadingCategories.h(false)
        result.a.let { response ->
            if (response.q) {

                result.b?.let {

                    if (it.code == 200) {

                        val jsonData = it.data

                        // A failed decryption is swallowed below, so the value saved is then this
                        // initial one.
                        var decryptData: String? = ""
                        try {
                            decryptData = SaltedAesDecryptor.decrypt(
                                jsonData,
                                secretKey
                            )
                        } catch (e: Exception) {
                        }
                        preferenceOwner().preferenceManager().saveCategories(decryptData!!)
                    }
                }
            }

        }

    } catch (e: ConnectException) {
        // ConnectException is a SocketException, which is an IOException. Handlers are tried in
        // order, so the narrower ones must stay first.
        e.printStackTrace()
        loadingGroupChat.h(true)
    } catch (e: SocketException) {
        e.printStackTrace()
        loadingGroupChat.h(true)
    } catch (e: IOException) {
        e.printStackTrace()
        loadingGroupChat.h(true)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

suspend fun ChatRepository.fetchAllConversations(groupChatID: String) {
    try {
        val result = chatApiService.getAllConversations(groupChatID)
        // When this check fails, nothing is saved and the stored conversations stay as they were.
        if (result.a.q) {
            loadingCategories.h(false)
            val response = result.b
            response?.let {
                if (it.code == 200) {
                    loadingCategories.h(false)

                    // The whole response object is stored as JSON, not just its data field.
                    val gsonData = Gson().toJson(response)
                    preferenceOwner().preferenceManager().saveAllConversations(gsonData)
                } else {
                    // A non-200 code or a missing body overwrites the stored conversations with an
                    // empty string.
                    preferenceOwner().preferenceManager().saveAllConversations("")
                }
            } ?: run {
                preferenceOwner().preferenceManager().saveAllConversations("")
            }
        }
    } catch (e: SocketException) {
        e.printStackTrace()
        loadingGroupChat.h(true)
    } catch (e: IOException) {
        e.printStackTrace()
        loadingGroupChat.h(true)
    } catch (e: Exception) {
        // Only this non-network failure clears the stored conversations. Socket and IO errors
        // leave them intact.
        loadingCategories.h(false)
        e.printStackTrace()
        preferenceOwner().preferenceManager().saveAllConversations("")
    }
}

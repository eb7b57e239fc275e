/*
 * Two suspend extensions on ChatRepository fetch data for a group chat through chatApiService and
 * save the outcome in preferences through dataManager(). fetchCategories decrypts the payload with
 * secretKey before saving it, while fetchAllConversations stores the whole response body as JSON.
 * Both set loadingGroupChat to true on socket or I/O failures, and both clear loadingCategories
 * once a response arrives.
 */
package unnamed

import com.google.gson.Gson
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException

suspend fun ChatRepository.fetchCategories(groupChatID: String) {
    try {
        val result = chatApiService.fetchData(groupChatID)
        loadingCategories.setValue(false)
        result.let { response ->
            if (response.isSuccessful) {

                result.body()?.let {

                    if (it.code == 200) {

                        val jsonData = it.data

                        var decryptData: String? = ""
                        try {
                            // A failed decryption is swallowed here, so decryptData keeps its
                            // initial value.
                            decryptData = SaltedAesDecryptor.decrypt(
                                jsonData,
                                secretKey
                            )
                        } catch (e: Exception) {
                        }
                        dataManager().preferences().saveCategories(decryptData!!)
                    }
                }
            }

        }

    } catch (e: ConnectException) {
        e.printStackTrace()
        loadingGroupChat.setValue(true)
    } catch (e: SocketException) {
        e.printStackTrace()
        loadingGroupChat.setValue(true)
    } catch (e: IOException) {
        e.printStackTrace()
        loadingGroupChat.setValue(true)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

suspend fun ChatRepository.fetchAllConversations(groupChatID: String) {
    try {
        val result = chatApiService.getAllConversations(groupChatID)
        if (result.isSuccessful) {
            loadingCategories.setValue(false)
            val response = result.body()
            response?.let {
                if (it.code == 200) {
                    loadingCategories.setValue(false)

                    // The whole response body, with its code field, is stored, not only its data.
                    val gsonData = Gson().toJson(response)
                    dataManager().preferences().saveAllConversations(gsonData)
                } else {
                    // A non-200 code and a null body both overwrite any saved conversations with
                    // an empty string.
                    dataManager().preferences().saveAllConversations("")
                }
            } ?: run {
                dataManager().preferences().saveAllConversations("")
            }
        }
    } catch (e: SocketException) {
        e.printStackTrace()
        loadingGroupChat.setValue(true)
    } catch (e: IOException) {
        e.printStackTrace()
        loadingGroupChat.setValue(true)
    } catch (e: Exception) {
        // Unlike fetchCategories, an unexpected exception here also clears the loading flag and
        // the saved conversations.
        loadingCategories.setValue(false)
        e.printStackTrace()
        dataManager().preferences().saveAllConversations("")
    }
}

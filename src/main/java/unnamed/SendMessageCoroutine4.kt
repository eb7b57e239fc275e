package unnamed

import android.net.Uri

/**
 * - Tăng đếm user chat power.
 * - Nếu conversationId đã có thì đăng tin nhắn của người dùng và gọi sendMessage.
 * - Nếu chưa có thì gọi createConversation.
 *
 * Counts the send toward the power-user flag; with a conversation open (its id in
 * loadingLiveData) posts the user's message and sends it, else creates the conversation first
 * ([UserMessageSender] then posts and sends).
 */
    suspend fun GroupChatViewModel.sendMessageCoroutine4(content: String, uri_image: Uri?, promptId: String, imageBase64: String, isReAsk: Boolean) {
        val localConvId = loadingLiveData.value as String?
        val prefs = dataManager().preferences()
        // The counter is read, incremented and stored. apply() writes to disk later, but the read
        // below on the same preferences already sees the new value.
        val count = prefs.sharedPreferences.getInt("key_count_use_chat_for_power_user", 0) + 1
        val editor = prefs.sharedPreferences.edit()
        editor.putInt("key_count_use_chat_for_power_user", count)
        editor.apply()
        // The power-user flag is set once the counter reaches 1.
        if (prefs.sharedPreferences.getInt("key_count_use_chat_for_power_user", 0) >= 1) {
            prefs.sharedPreferences.edit().putBoolean("key_is_power_user", true).apply()
        }
        LogUtils.d("contentttt: $content, uri_image: $uri_image, promptId: $promptId")

        val uri = uri_image ?: Uri.EMPTY
        // A null or empty id creates a conversation first.
        if (localConvId?.isNotEmpty() == true) {
            SendMessageCoroutine2(imageBase64, localConvId, uri, content, this).send()
            resultLiveData.value = true
            callApiViewModel.sendMessage(localConvId, "", content, imageBase64, promptId, isReAsk, { }) { reply ->
                onAssistantReply(reply, imageBase64)
            }
        } else {
            callApiViewModel.createConversation(promptId, content, UserMessageSender(this, imageBase64, uri, content, promptId, isReAsk))
        }
    }

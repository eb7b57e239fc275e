package unnamed

import android.net.Uri

/**
 * - Tăng đếm user chat power.
 * - Nếu conversationId đã có thì chạy ConversationMessageTask và gọi sendMessage.
 * - Nếu chưa có thì gọi createConversation.
 */
    suspend fun GroupChatViewModel.sendMessageCoroutine4(content: String, uri_image: Uri?, promptId: String, conversationId: String, uri_file: Boolean) {
        val localConvId = loadingLiveData.value
        val prefs = prefStore().statusBarColor()
        // The counter is read, incremented and stored. apply() writes to disk later, but the read
        // below on the same preferences already sees the new value.
        val count = prefs.sharedPreferences.getInt("key_count_use_chat_for_power_user", 0) + 1
        val editor = prefs.sharedPreferences.edit()
        editor.putInt("key_count_use_chat_for_power_user", count)
        editor.apply()
        // The power-user flag is set once the counter reaches 1.
        if (prefStore().statusBarColor().sharedPreferences.getInt("key_count_use_chat_for_power_user", 0) >= 1) {
            PrefsImpl.putBoolean(prefStore().statusBarColor().sharedPreferences, "key_is_power_user", true)
        }
        LogUtils.d("contentttt: $content, uri_image: $uri_image, promptId: $promptId")

        // The branch uses the id held in loadingLiveData, not the conversationId argument. A null
        // or empty id creates a conversation first.
        if (localConvId?.isNotEmpty() == true) {
            CoroutineLauncher.launch(ScopeUtils.viewModelScope(this), null, ConversationMessageTask(conversationId, localConvId, uri_image, content, this, null), 3)
            resultLiveData.value = true
            callApiViewModel.sendMessage(localConvId, "", content, conversationId, promptId, uri_file, SimpleCallback(23), ChatCallback(this, conversationId, uri_image, localConvId, 3))
        } else {
            callApiViewModel.createConversation(promptId, content, UserMessageSender(this, conversationId, uri_image, content, promptId, uri_file))
        }
    }

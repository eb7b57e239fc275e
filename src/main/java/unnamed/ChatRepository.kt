package unnamed

import com.talsania.aiassistant.datas.models.ReqCreatPrompt
import com.talsania.aiassistant.datas.models.ReqCreateConver
import com.talsania.aiassistant.datas.models.ReqLikeUnLikePrompt
import com.talsania.aiassistant.datas.models.ReqQuestionGPT
import com.talsania.aiassistant.datas.models.ReqReorderPrompt
import com.talsania.aiassistant.datas.models.ResChatSetting

import com.google.gson.Gson

import java.io.File

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Each public method reads preferences and builds its request on the calling thread, then runs the
 * network call in scope, so later preference changes don't affect a request already built.
 */
class ChatRepository : BaseViewModel2() {
    val loadingConversation = LiveValue()
    val loadingPdfUpload = LiveValue(0)
    val loadingUrlSubmit = LiveValue(0)
    val loadingCategories = LiveValue()
    val loadingPrompts = LiveValue()
    val loadingChatSettings = LiveValue()

    init {
        // created but never stored
        LiveValue()
    }

    val loadingNewConversation = LiveValue()
    val loadingGroupChat = LiveValue()
    val loadingPromptCreate = LiveValue()
    val loadingPromptLike = LiveValue()
    val loadingPromptReorder = LiveValue()
    val loadingChatReply = LiveValue()
    val loadingSettings = LiveValue()
    val loadingProfile = LiveValue()
    val loadingCategoryList = LiveValue()
    val loadingHistory = LiveValue()

    fun getChatSettings() {
        val url = "https://app.example/aieverywhere/api/v1/chat_settings/user/${dataManager().preferences().userId}?lang=${dataManager().preferences().language}"
        scope.launch {
            getChatSettingsCoroutine(url)
        }
    }

    fun reorderPrompts(category_id: String, prompt_ids: List<String>) {
        val req = ReqReorderPrompt(
            category_id,
            dataManager().preferences().userId,
            prompt_ids
        )
        scope.launch {
            reorderPromptsCoroutine(req)
        }
    }

    fun likePrompt(category_id: String, prompt_id: String, liked: Boolean) {
        val req = ReqLikeUnLikePrompt(
            dataManager().preferences().userId,
            category_id,
            prompt_id,
            liked
        )
        scope.launch {
            likePromptCoroutine(req)
        }
    }

    fun uploadPdf(conversationId: String, pdfFile: File, callback: (String?) -> Unit) {
        // The flag is raised before the file check, so the early return below has to clear it
        // again.
        loadingPdfUpload.setValue(true)
        if (!pdfFile.exists() || !pdfFile.canRead()) {
            // A missing or unreadable file gets an empty string rather than null, and no request
            // is sent.
            callback.invoke("")
            loadingPdfUpload.setValue(false)
            return
        }
        val url = "https://app.example/aieverywhere/api/v1/files/submit_file_list?conversation_id=$conversationId&model_provider=${dataManager().preferences().aiProvider}&param1=$param1&param2=$param2"
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file_list", pdfFile.name, pdfFile.asRequestBody("application/pdf".toMediaType()))
            .build()
        scope.launch {
            uploadPdfCoroutine(url, body, callback)
        }
    }

    fun getCategories() {
        val url = "https://app.example/aieverywhere/api/v1/category/?user_id=${dataManager().preferences().userId}&lang=${dataManager().preferences().language}&param1=$param1&param2=$param2"
        scope.launch {
            getCategoriesCoroutine(url)
        }
    }

    fun getGroupChats() {
        // This uses the shared isLoading flag, not loadingGroupChat.
        isLoading.setValue(true)
        val url = "https://app.example/aieverywhere/api/v1/conversation/me/brief/${dataManager().preferences().userId}"
        scope.launch {
            getGroupChatsCoroutine(url)
        }
    }

    fun sendMessage(
        conversationId: String,
        messageId: String,
        message: String,
        imageBase64: String,
        prompt_id: String,
        isFile: Boolean,
        addMessageUser: (String) -> Unit,
        addMessageAssistant: (String) -> Unit
    ) {
        // Both codes stay empty when a prompt is given, or when the stored settings can't be read.
        var toneCode = ""
        var lengthCode = ""

        // Without a prompt, the globally selected response length and tone are sent
        if (prompt_id.isEmpty()) {
            val settingJson = dataManager().preferences().sharedPreferences.getString("chat_setting_global_key", "")
            // An empty or absent setting string gives null here, so the loops below throw and the
            // catch leaves both codes empty.
            val settings = Gson().fromJson(settingJson ?: "", ResChatSetting.Data::class.java)
            try {
                // If several entries are selected, the last one wins.
                for (setting in settings.response_length) {
                    if (setting.is_selected) lengthCode = setting.value
                }
                for (setting in settings.response_tone) {
                    if (setting.is_selected) toneCode = setting.value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only "OPENAI" goes to the chat endpoint; every other provider value goes to the gemini
        // endpoint. The millisecond timestamp makes each URL differ.
        val submitUrl = if (dataManager().preferences().aiProvider == "OPENAI") {
            "https://app.example/aieverywhere/api/v1/chat?currentTime=${System.currentTimeMillis()}"
        } else {
            "https://app.example/aieverywhere/api/v1/chat/gemini?currentTime=${System.currentTimeMillis()}"
        }
        // A provider other than "GOOGLE" or "OPENAI" still reaches the gemini endpoint but logs no
        // event.
        if (dataManager().preferences().aiProvider == "GOOGLE") {
            Analytics.logEvent("adr_call_api_gemini")
        } else if (dataManager().preferences().aiProvider == "OPENAI") {
            Analytics.logEvent("adr_call_api_chatgpt")
        }

        val store = dataManager().preferences()
        // The count goes up before the request is sent, so it counts attempts, not replies.
        // apply() writes to disk asynchronously.
        val count = store.sharedPreferences.getInt("key_count_use_chat_in_app", 0) + 1
        val editor = store.sharedPreferences.edit()
        editor.putInt("key_count_use_chat_in_app", count)
        editor.apply()

        val enabled = dataManager().preferences().isEnabled
        val language = dataManager().preferences().language
        val req = ReqQuestionGPT(
            conversationId,
            messageId,
            enabled,
            message,
            lengthCode,
            toneCode,
            imageBase64,
            isFile,
            param1,
            param2,
            language
        )
        scope.launch {
            sendMessageCoroutine(submitUrl, req, addMessageAssistant)
        }
    }

    fun createConversation(prompt_id: String, first_message: String, callback: (String?) -> Unit) {
        val req = ReqCreateConver(
            dataManager().preferences().userId,
            first_message,
            param1,
            param2
        )
        scope.launch {
            createConversationCoroutine(req, callback)
        }
    }

    fun getPrompt(categoryId: String, prompt_id: String) {
        val promptUrl = "https://app.example/aieverywhere/api/v1/category/${dataManager().preferences().userId}/prompt/$prompt_id"
        scope.launch {
            getPromptCoroutine(promptUrl)
        }
    }

    fun submitWebUrl(conversationId: String, web_path: String, callback: (String?) -> Unit) {
        loadingUrlSubmit.setValue(true)
        val provider = dataManager().preferences().aiProvider
        val url = "https://app.example/aieverywhere/api/v1/files/submit_url?web_path=$web_path&conversation_id=$conversationId&model_provider=$provider&param1=$param1&param2=$param2"
        scope.launch {
            submitWebUrlCoroutine(url, callback)
        }
    }

    fun createPrompt(
        categoryId: String,
        prompt_icon: String,
        prompt_name: String,
        prompt_description: String,
        prompt_commands_description: String
    ) {
        isLoading.setValue(true)
        // The user's own category uses the user id as its category id, which marks the prompt as a
        // user prompt.
        val isUserPrompt = categoryId == dataManager().preferences().userId
        val req = ReqCreatPrompt(
            prompt_icon = prompt_icon,
            prompt_name = prompt_name,
            prompt_description = prompt_description,
            prompt_commands_description = prompt_commands_description,
            is_user_prompt = isUserPrompt,
            created_by = dataManager().preferences().userId
        )
        val cat = if (categoryId == dataManager().preferences().userId) dataManager().preferences().userId else categoryId
        val url = "https://app.example/aieverywhere/api/v1/category/$cat/prompt"
        scope.launch {
            createPromptCoroutine(url, req)
        }
    }

}

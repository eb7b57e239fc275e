/*
 * Holds the chat screens' observable state and starts their network calls. Each public method
 * reads the user id, language, provider or stored settings from dataManager().preferences(),
 * builds a URL or request object, and launches a private suspend step on scope. Those steps call
 * chatApiService or shared helper functions, clear the matching loading flag once a reply arrives,
 * and hand the result to a callback or a LiveValue field. Stored preferences link the calls:
 * getChatSettings writes chat_setting_global_key, which sendMessage reads later, so tone and
 * length codes stay empty until a settings fetch has succeeded. Where a step checks the reply,
 * code 200 marks success.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ReqCreatPrompt
import com.talsania.aiassistant.datas.models.ReqCreateConver
import com.talsania.aiassistant.datas.models.ReqLikeUnLikePrompt
import com.talsania.aiassistant.datas.models.ReqQuestionGPT
import com.talsania.aiassistant.datas.models.ReqReorderPrompt
import com.talsania.aiassistant.datas.models.ResChatSetting
import com.talsania.aiassistant.datas.models.ResultCreateConversation

import com.google.gson.Gson

import java.io.File
import java.net.URLEncoder

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import java.io.IOException
import okhttp3.RequestBody.Companion.asRequestBody

class ChatRepository : BaseViewModel2() {
    /**
     * Loading flags the screens observe; loadingPdfUpload and loadingUrlSubmit are built with 0
     * and later set to true or false by uploadPdf and submitWebUrl.
     */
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

    /**
     * The URL carries the user id in its path and the language as a query value, so the stored
     * settings follow the current language.
     */
    fun getChatSettings() {
        val url = "https://app.example/aieverywhere/api/v1/chat_settings/user/${dataManager().preferences().userId}?lang=${dataManager().preferences().getLanguage()}"
        scope.launch {
            getChatSettingsCoroutine(url)
        }
    }

    /**
     * The server receives the prompt ids in the order of the list, together with the category and
     * the current user id.
     */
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

    /**
     * liked is sent as given, so the same method both likes and unlikes a prompt.
     */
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

    /**
     * The callback gets an empty string when the file is missing or unreadable; otherwise the
     * upload step decides what it receives.
     */
    fun uploadPdf(conversationId: String, pdfFile: File, callback: (String?) -> Unit) {
        // The flag is raised before the file check, so the early return below must lower it again.
        loadingPdfUpload.setValue(true)
        if (!pdfFile.exists() || !pdfFile.canRead()) {
            callback.invoke("")
            loadingPdfUpload.setValue(false)
            return
        }
        val url = "https://app.example/aieverywhere/api/v1/files/submit_file_list?conversation_id=$conversationId&model_provider=${dataManager().preferences().aiProvider}&param1=$param1&param2=$param2"
        // One form part named file_list carries the file under its own name with the
        // application/pdf media type.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file_list", pdfFile.name, pdfFile.asRequestBody("application/pdf".toMediaType()))
            .build()
        scope.launch {
            uploadPdfCoroutine(url, body, callback)
        }
    }

    fun getCategories() {
        val url = "https://app.example/aieverywhere/api/v1/category/?user_id=${dataManager().preferences().userId}&lang=${dataManager().preferences().getLanguage()}&param1=$param1&param2=$param2"
        scope.launch {
            getCategoriesCoroutine(url)
        }
    }

    /**
     * isLoading is raised here and lowered by getGroupChatsCoroutine only after
     * fetchAllConversations returns.
     */
    fun getGroupChats() {
        isLoading.setValue(true)
        val url = "https://app.example/aieverywhere/api/v1/conversation/me/brief/${dataManager().preferences().userId}"
        scope.launch {
            getGroupChatsCoroutine(url)
        }
    }

    /**
     * Reads the saved tone and length choices, picks the endpoint for the current provider, counts
     * the use, and launches the request; the decrypted reply or an error text reaches
     * addMessageAssistant.
     */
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
        var toneCode = ""
        var lengthCode = ""

        // Without a prompt, the globally selected response length and tone are sent
        if (prompt_id.isEmpty()) {
            // A missing key gives an empty string, Gson then yields null, and the null access in
            // the loops below throws inside the try, so both codes stay empty.
            val settingJson = dataManager().preferences().sharedPreferences.getString("chat_setting_global_key", "")
            val settings = Gson().fromJson(settingJson ?: "", ResChatSetting.Data::class.java)
            try {
                // Each loop keeps the value of the last selected entry, so if two entries were
                // marked selected, the later one wins.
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

        // Only the exact provider string OPENAI uses the chat endpoint; every other value,
        // including an empty one, goes to the gemini endpoint.
        val submitUrl = if (dataManager().preferences().aiProvider == "OPENAI") {
            "https://app.example/aieverywhere/api/v1/chat?currentTime=${System.currentTimeMillis()}"
        } else {
            "https://app.example/aieverywhere/api/v1/chat/gemini?currentTime=${System.currentTimeMillis()}"
        }
        // Providers other than GOOGLE and OPENAI log no event, although they still send to the
        // gemini endpoint.
        if (dataManager().preferences().aiProvider == "GOOGLE") {
            Analytics.logEvent("adr_call_api_gemini")
        } else if (dataManager().preferences().aiProvider == "OPENAI") {
            Analytics.logEvent("adr_call_api_chatgpt")
        }

        val store = dataManager().preferences()
        // The usage counter rises before the request is sent, so failed requests count too: a
        // stored 4 becomes 5.
        val count = store.sharedPreferences.getInt("key_count_use_chat_in_app", 0) + 1
        val editor = store.sharedPreferences.edit()
        editor.putInt("key_count_use_chat_in_app", count)
        editor.apply()

        val enabled = dataManager().preferences().isEnabled
        val language = dataManager().preferences().getLanguage()
        // lengthCode and toneCode are still empty here when a prompt id was given or no settings
        // could be read.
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

    /**
     * The request carries the user id and the first message; on success the callback receives the
     * new id decrypted from the reply.
     */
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
        // The path holds the user id and prompt_id; categoryId does not appear in the URL.
        val promptUrl = "https://app.example/aieverywhere/api/v1/category/${dataManager().preferences().userId}/prompt/$prompt_id"
        scope.launch {
            getPromptCoroutine(promptUrl)
        }
    }

    /**
     * Raises loadingUrlSubmit, which submitWebUrlCoroutine lowers after webChatRequest returns.
     */
    fun submitWebUrl(conversationId: String, web_path: String, callback: (String?) -> Unit) {
        loadingUrlSubmit.setValue(true)
        val provider = dataManager().preferences().aiProvider
        // web_path is URL-encoded as UTF-8 so that characters such as & or spaces in the address
        // cannot split or break the query string.
        val url = "https://app.example/aieverywhere/api/v1/files/submit_url?web_path=${URLEncoder.encode(web_path, "UTF-8")}&conversation_id=$conversationId&model_provider=$provider&param1=$param1&param2=$param2"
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
        // A category id equal to the user id marks the user's own category, so the prompt is sent
        // with is_from_app false; any other category sends true.
        val isUserPrompt = categoryId == dataManager().preferences().userId
        val req = ReqCreatPrompt(
            prompt_icon = prompt_icon,
            prompt_name = prompt_name,
            prompt_description = prompt_description,
            prompt_commands_description = prompt_commands_description,
            is_from_app = !isUserPrompt,
            created_by = dataManager().preferences().userId
        )
        val cat = if (categoryId == dataManager().preferences().userId) dataManager().preferences().userId else categoryId
        val url = "https://app.example/aieverywhere/api/v1/category/$cat/prompt"
        scope.launch {
            createPromptCoroutine(this@ChatRepository, url, req)
        }
    }

    /**
     * The service is looked up from dataManager on each access rather than kept in a field.
     */
    val chatApiService: ChatApiService get() = dataManager().chatApiService
    /**
     * Flags and results the login, register, prompt, rename and web chat screens observe.
     */
    val loadingLiveData = LiveValue()
    val errorLiveData = LiveValue()
    val networkError = LiveValue()
    val loadingLogin = LiveValue()
    val loginBasicResult = LiveValue()
    val loadingGoogleLogin = LiveValue()
    val errorGoogleLogin = LiveValue()
    val loadingRegister = LiveValue()
    val registerError = LiveValue()
    val deleteConversationLiveData = LiveValue()
    val deletedPrompts = LiveValue()
    val deleteError = LiveValue()
    val promptCreateError = LiveValue()
    val loadingPromptEdit = LiveValue()
    val promptEditFailed = LiveValue()
    val likeFailed = LiveValue()
    val reorderError = LiveValue()
    val renameLoadingFlag = LiveValue()
    val renameErrorFlag = LiveValue()
    val loadingWebChat = LiveValue()
    val ocrResult = LiveValue()
    val loadingSaveSettings = LiveValue()

    private suspend fun getChatSettingsCoroutine(url: String) {
        try {
            val response = chatApiService.getChatSetting(url)
            // The flag is lowered as soon as a reply arrives, whatever its code.
            loadingChatSettings.setValue(false)
            val body = response.body()
            // Only a 200 reply replaces the stored settings that sendMessage reads.
            if (response.isSuccessful && body != null && body.code == 200) {
                dataManager().preferences().sharedPreferences.edit().putString("chat_setting_global_key", Gson().toJson(body.data)).apply()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // A network failure reports through networkError; the stored settings are left as they
            // were.
            networkError.setValue(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // Other failures, such as a body that cannot be parsed, lower the loading flag and
            // keep the previous settings.
            loadingChatSettings.setValue(false)
        }
    }

    /**
     * Passes this repository to reorderPromptRequest so the helper can reach its flags.
     */
    private suspend fun reorderPromptsCoroutine(req: ReqReorderPrompt) = reorderPromptRequest(this, req)

    private suspend fun likePromptCoroutine(req: ReqLikeUnLikePrompt) = likeOrUnlikePromptTask(this, req)

    /**
     * Builds an UploadPdfCoroutine with the prepared URL, body and callback and runs it at once.
     */
    private suspend fun uploadPdfCoroutine(url: String, body: MultipartBody, callback: (String?) -> Unit) =
        UploadPdfCoroutine(this, url, body, callback)()

    private suspend fun getCategoriesCoroutine(url: String) = fetchCategories(url)

    private suspend fun getGroupChatsCoroutine(url: String) {
        fetchAllConversations(url)
        isLoading.setValue(false)
    }

    /**
     * Gives addMessageAssistant the decrypted reply (ResQuestionGPT.Data as JSON) on code 200, the
     * server's message on another code, and "" when the call or the decryption fails.
     */
    private suspend fun sendMessageCoroutine(url: String, req: ReqQuestionGPT, addMessageAssistant: (String) -> Unit) {
        try {
            val response = chatApiService.askQuestionGpt(url, req)
            // The reply flag is lowered only on a reply; the exception branches below do not touch
            // it.
            loadingChatReply.setValue(false)
            val body = response.body()
            // As in SuspendTask 0: a non-subscriber loses one free message for each code-200 reply.
            val prefs = dataManager().preferences()
            // Example: a non-subscriber with 5 messages left has 4 after a code-200 reply; a
            // subscriber's count stays as it is.
            if (response.isSuccessful && body?.code == 200 && !prefs.isSubscribed) prefs.setChatCount(prefs.getChatCount() - 1)
            addMessageAssistant(
                when {
                    !response.isSuccessful || body == null -> ""
                    body.code == 200 -> SaltedAesDecryptor.decrypt(body.data, secretKey)
                    else -> body.message
                }
            )
        } catch (e: IOException) {
            e.printStackTrace()
            // The network failure is posted before the empty reply so the chat can show both.
            networkError.setValue(true)
            addMessageAssistant("")
        } catch (e: Exception) {
            e.printStackTrace()
            addMessageAssistant("")
        }
    }

    /** The callback gets the new conversation's id, or null when it could not be created. */
    private suspend fun createConversationCoroutine(req: ReqCreateConver, callback: (String?) -> Unit) {
        try {
            // The endpoint is fixed; everything variable travels in req.
            val response = chatApiService.createConversation("https://app.example/aieverywhere/api/v1/conversation/", req)
            loadingNewConversation.setValue(false)
            val body = response.body()
            if (response.isSuccessful && body != null && body.code == 200) {
                // The encrypted data field is decrypted with secretKey and parsed as
                // ResultCreateConversation.Data; a null parse hands null on through the safe call.
                val data = Gson().fromJson(SaltedAesDecryptor.decrypt(body.data, secretKey), ResultCreateConversation.Data::class.java)
                callback(data?.conversation_id)
            } else {
                callback(null)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            networkError.setValue(true)
            // Every failure path ends by calling the callback with null, so a waiting caller
            // always hears back.
            callback(null)
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        }
    }

    /**
     * Builds DeletePromptAction with this repository and the URL, then runs execute.
     */
    private suspend fun getPromptCoroutine(url: String) = DeletePromptAction(this, url).execute()

    private suspend fun submitWebUrlCoroutine(url: String, callback: (String?) -> Unit) {
        webChatRequest(url, callback)
        loadingUrlSubmit.setValue(false)
    }

    /** Loading flag and reply of the password reset request (ResetPasswordFragment observes both). */
    val loadingResetPassword = LiveValue()
    val resetPasswordResult = LiveValue()

    /** What the chat screen will attach to the next message ([MessageType]). */
    val fileType = LiveValue()
    /** The chat screen shows its error toast when this turns false. */
    val countImageGenLeft = LiveValue()
    /** True while the chat screen shows its typing row. */
    val answerInstruct = LiveValue()
    /** True while the chat screen shows its progress and holds the send button. */
    val messageDetail = LiveValue()

    /** The rename dialog's result: the 200 reply, or null when the rename failed. */
    val renameResult = LiveValue()

    /**
     * Renames a conversation (PUT /conversation/). [renameConversation] posts its reply to
     * loadingChatSettings; a 200 reply then goes to [renameResult], anything else as null.
     */
    fun updateChatName(conversationId: String, newName: String) {
        // An empty language setting falls back to en.
        val req = com.talsania.aiassistant.datas.models.ReqUpdateNameConver(conversationId, newName, dataManager().preferences().getLanguage().ifEmpty { "en" })
        // renameConversation posts its reply to loadingChatSettings, which is read back right
        // after the call in the same coroutine; reading it before the call finishes would see the
        // older value.
        loadingChatSettings.setValue(true)
        scope.launch {
            renameConversation(this@ChatRepository, req)
            // The safe cast turns any value that is not a ResUpdateConversation into null, and a
            // null reply then posts null to renameResult.
            val reply = loadingChatSettings.value as? com.talsania.aiassistant.datas.models.ResUpdateConversation
            renameResult.setValue(if (reply?.code == 200) reply else null)
        }
    }

    /** Posts the sign-up; the reply (code -1 when the call fails) goes to loadingSettings, which RegisterFragment reads as the result. */
    suspend fun submitRegister(request: com.talsania.aiassistant.datas.models.ReqRegister) {
        try {
            val response = chatApiService.register("https://api.example/aieverywhere/api/v1/auth/register", request)
            // The loading flag is lowered before the result is posted, and a null body is replaced
            // by a default ResRegister.
            loadingRegister.setValue(false)
            loadingSettings.setValue(response.body() ?: com.talsania.aiassistant.datas.models.ResRegister())
        } catch (e: IOException) {
            e.printStackTrace()
            loadingRegister.setValue(false)
            // On a network failure only networkError is posted; loadingSettings receives no
            // result.
            networkError.setValue(true)
        } catch (e: Exception) {
            e.printStackTrace()
            loadingRegister.setValue(false)
            loadingSettings.setValue(com.talsania.aiassistant.datas.models.ResRegister())
        }
    }

    /** Posts the password reset; the reply (code -1 when the call fails) goes to resetPasswordResult. */
    suspend fun submitResetPassword(request: com.talsania.aiassistant.datas.models.ReqResetPassword) {
        try {
            val response = chatApiService.resetPassword("https://api.example/aieverywhere/api/v1/auth/reset-password", request)
            loadingResetPassword.setValue(false)
            resetPasswordResult.setValue(response.body() ?: com.talsania.aiassistant.datas.models.ResResetPassword(-1))
        } catch (e: IOException) {
            e.printStackTrace()
            loadingResetPassword.setValue(false)
            // As in submitRegister, a network failure posts networkError and no result.
            networkError.setValue(true)
        } catch (e: Exception) {
            e.printStackTrace()
            loadingResetPassword.setValue(false)
            // Any other failure posts ResResetPassword(-1), the value observers read as failure.
            resetPasswordResult.setValue(com.talsania.aiassistant.datas.models.ResResetPassword(-1))
        }
    }

    /** The result of a name or password change (TaskSuspendLambda kinds 3 and 4); -1 marks a failure. */
    val changeUserResult = LiveValue()

    /** The signed-in user's data, which AuthenticationActivity observes. */
    val userData = LiveValue()

    /**
     * The app config comes from the remote-config key app_config_android (RemoteAdConfig binds it
     * but keeps no getter): a JSON AppConfigModel, applied when set. The code names no user-info
     * request, so the stored login stays as it is.
     */
    fun getAppConfigAndUserInfo() {
        // A missing key is read as an empty string, and an empty string skips parsing, leaving
        // AppConfigHolder.config unchanged.
        val json = dataManager().preferences().sharedPreferences.getString("app_config_android", "") ?: ""
        if (json.isNotEmpty()) {
            try {
                AppConfigHolder.config = Gson().fromJson(json, com.talsania.aiassistant.datas.models.AppConfigModel::class.java)
            } catch (e: Exception) {
                // Malformed JSON is logged and the previous config is kept.
                e.printStackTrace()
            }
        }
    }

    /** SuspendRunner's data: the code names none, so the list is empty. */
    fun getFakeData2(): List<Any?> = emptyList()
}

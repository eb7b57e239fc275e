/*
 * Declares the Retrofit endpoints the chat app calls, covering login and registration,
 * conversations, prompts, chat settings, messages and file upload. Every method takes its address
 * through @Url, so callers supply each endpoint and no path is fixed here. All calls are suspend
 * functions, and all but the upload return the body wrapped in ApiResponse. Parameters marked
 * @Body are serialized by the converter the Retrofit instance is built with.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ReqChangeNameUser
import com.talsania.aiassistant.datas.models.ReqCreatPrompt
import com.talsania.aiassistant.datas.models.ReqCreateConver
import com.talsania.aiassistant.datas.models.ReqLikeUnLikePrompt
import com.talsania.aiassistant.datas.models.ReqLoginBasic
import com.talsania.aiassistant.datas.models.ReqLoginFacebook
import com.talsania.aiassistant.datas.models.ReqLoginGoogle
import com.talsania.aiassistant.datas.models.ReqOCRImage
import com.talsania.aiassistant.datas.models.ReqQuestionGPT
import com.talsania.aiassistant.datas.models.ReqRegister
import com.talsania.aiassistant.datas.models.ReqReorderPrompt
import com.talsania.aiassistant.datas.models.ReqResetPassword
import com.talsania.aiassistant.datas.models.ReqUpdateNameConver
import com.talsania.aiassistant.datas.models.ReqUpdatePassword
import com.talsania.aiassistant.datas.models.ResBodyData
import com.talsania.aiassistant.datas.models.ResChangeNameUser
import com.talsania.aiassistant.datas.models.ResChatSetting
import com.talsania.aiassistant.datas.models.ResCreatePromt
import com.talsania.aiassistant.datas.models.ResGetAllConversation
import com.talsania.aiassistant.datas.models.ResIconPrompt
import com.talsania.aiassistant.datas.models.ResLikePrompt
import com.talsania.aiassistant.datas.models.ResLoginBasic
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.datas.models.ResRegister
import com.talsania.aiassistant.datas.models.ResReorderPrompt
import com.talsania.aiassistant.datas.models.ResResetPassword
import com.talsania.aiassistant.datas.models.ResUpdateConversation
import com.talsania.aiassistant.datas.models.ResultCreateConversation
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ChatApiService {
    /**
     * Plain GET with only the address, so any query parameters must already be in the string.
     */
    @GET
    suspend fun fetchInfo(@Url api : String) : ApiResponse<ResBodyData>

    /**
     * This is a POST with no body, unlike the other POST calls.
     */
    @POST
    suspend fun fetchData(@Url api : String) : ApiResponse<ResBodyData>

    @POST
    suspend fun uploadOcrImage(@Url api : String, @Body body: ReqOCRImage) : ApiResponse<ResBodyData>

    /**
     * All three login calls return ResLoginBasic, whatever sign-in method is used.
     */
    @POST
    suspend fun loginBasic(@Url api : String, @Body body: ReqLoginBasic) : ApiResponse<ResLoginBasic>

    @POST
    suspend fun loginFacebook(@Url api : String, @Body body: ReqLoginFacebook) : ApiResponse<ResLoginBasic>

    @POST
    suspend fun loginGoogle(@Url api : String, @Body body: ReqLoginGoogle) : ApiResponse<ResLoginBasic>

    @POST
    suspend fun resetPassword(@Url api : String, @Body body: ReqResetPassword) : ApiResponse<ResResetPassword>

    @POST
    suspend fun register(@Url api : String, @Body body: ReqRegister) : ApiResponse<ResRegister>

    @GET
    suspend fun getAllConversations(@Url api: String): ApiResponse<ResGetAllConversation>

    @POST
    suspend fun createConversation(@Url api: String,@Body body: ReqCreateConver): ApiResponse<ResBodyData>

    /**
     * Conversation, profile and prompt edits go through PUT with a body, while deleteConversation
     * sends DELETE with only the address.
     */
    @PUT
    suspend fun updateConversationName(@Url api: String,@Body body: ReqUpdateNameConver): ApiResponse<ResUpdateConversation>

    @DELETE
    suspend fun deleteConversation(@Url api: String): ApiResponse<ResultCreateConversation>

    @GET
    suspend fun getIconPrompts(@Url api: String): ApiResponse<ResIconPrompt>

    @PUT
    suspend fun changeUserName(@Url api: String, @Body body: ReqChangeNameUser): ApiResponse<ResChangeNameUser>

    @PUT
    suspend fun updatePassword(@Url api: String, @Body body: ReqUpdatePassword): ApiResponse<ResChangeNameUser>

    @GET
    suspend fun getUserName(@Url api: String): ApiResponse<ResChangeNameUser>

    /**
     * A prompt is created with PUT, while duplicatePrompt sends the same request type with POST.
     */
    @PUT
    suspend fun createPrompt(@Url api: String, @Body body: ReqCreatPrompt): ApiResponse<ResCreatePromt>

    @DELETE
    suspend fun getPrompt(@Url api: String): ApiResponse<ResCreatePromt>

    /**
     * The body is ResChatSetting.Data, the same type the settings response carries, so settings
     * fetched by getChatSetting can be edited and sent back.
     */
    @PUT
    suspend fun updateChatSetting(@Url api: String, @Body body: ResChatSetting.Data): ApiResponse<ResChatSetting>

    @PUT
    suspend fun likeUnlikePrompt(@Url api: String, @Body body: ReqLikeUnLikePrompt): ApiResponse<ResLikePrompt>

    @GET
    suspend fun getNewMessages(@Url api: String): ApiResponse<ResMessageNew>

    @PUT
    suspend fun reorderPrompts(@Url api: String, @Body promptRequest: ReqReorderPrompt): ApiResponse<ResReorderPrompt>

    @POST
    suspend fun duplicatePrompt(@Url api: String, @Body promptRequest: ReqCreatPrompt): ApiResponse<ResCreatePromt>

    @POST
    suspend fun askQuestionGpt(@Url api: String, @Body promptRequest: ReqQuestionGPT): ApiResponse<ResBodyData>

    @GET
    suspend fun getChatSetting(@Url api: String): ApiResponse<ResChatSetting>

    /**
     * Unlike the other calls, this returns ResBodyData directly without the ApiResponse wrapper,
     * so a non-2xx reply throws. It sends the token in an access-token header, and the raw
     * RequestBody carries whatever media type the caller set.
     */
    @POST
    suspend fun uploadFile(
        @Url api: String,
        @Header("access-token") accessToken: String,
        @Body file: RequestBody
    ): ResBodyData
}

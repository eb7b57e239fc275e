package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/** Reply of the basic, Google and Facebook logins; ResLoginBasic(-1) marks a failed call. */
data class ResLoginBasic(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("data") var data: Data = Data(),
) : Serializable {
    data class Data(
        @SerializedName("access_token") var access_token: String = "",
        @SerializedName("refresh_token") var refresh_token: String = "",
        @SerializedName("user_info") var user_info: UserInfo = UserInfo(),
    ) : Serializable

    data class UserInfo(
        @SerializedName("user_id") var user_id: String = "",
        @SerializedName("full_name") var full_name: String = "",
        @SerializedName("username") var username: String = "",
        @SerializedName("email") var email: String = "",
        @SerializedName("avatar_url") var avatar_url: String = "",
    ) : Serializable
}

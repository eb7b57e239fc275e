/*
 * Holds a registration response parsed from JSON: an outer code and message wrap Data, which
 * carries the tokens and the nested UserInfor profile. Every property has a default, so keys
 * missing from the JSON keep those values.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Unlike ResQuestionGPT, code defaults to -1, so a body without a code key never reads as 200.
 */
data class ResRegister(
    @JsonKey("code")
    var code: Int = -1,
    @JsonKey("message")
    var message: String = "",
    @JsonKey("data")
    var data: Data = Data(),
) : Serializable {

    /**
     * facebookUserId is the only camelCase key here, so the JSON must spell it exactly that way to
     * be read.
     */
    data class Data(
        @JsonKey("user_info")
        var user_info: UserInfor = UserInfor(),
        @JsonKey("access_token")
        var access_token: String = "",
        @JsonKey("refresh_token")
        var refresh_token: String = "",
        @JsonKey("token_type")
        var token_type: String = "",
        @JsonKey("facebookUserId")
        var facebookUserId: String = "",

    ) : Serializable

    /**
     * Every field defaults to an empty string, so a missing user_info object yields blank values
     * rather than null.
     */
    data class UserInfor(
        @JsonKey("user_id")
        var user_id: String = "",
        @JsonKey("email")
        var email: String = "",
        @JsonKey("username")
        var username: String = "",
        @JsonKey("avatar_url")
        var avatar_url: String = "",
        @JsonKey("full_name")
        var full_name: String = "",
    ) : Serializable
}

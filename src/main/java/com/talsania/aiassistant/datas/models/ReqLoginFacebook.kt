/*
 * Holds Facebook account details for a login request, which Gson maps to the listed JSON keys.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Empty-string defaults allow an instance with no arguments, whose var fields can be set
 * afterwards.
 */
data class ReqLoginFacebook(
    @SerializedName("facebook_user_id") var facebook_user_id: String = "",
    @SerializedName("full_name") var full_name: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("link_to_profile") var link_to_profile: String = "",
    @SerializedName("avatar_url") var avatar_url: String = "",
    @SerializedName("param1") var param1: String = "",
    @SerializedName("param2") var param2: String = ""
): Serializable

/*
 * Carries a Google login request, built around the id token, for Gson to write as JSON.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string.
 */
data class ReqLoginGoogle(
    @SerializedName("id_token") var id_token: String = "",
    @SerializedName("google_user_id") var google_user_id: String = "",
    @SerializedName("param1") var param1: String = "",
    @SerializedName("param2") var param2: String = ""
): Serializable

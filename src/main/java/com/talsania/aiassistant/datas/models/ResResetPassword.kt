package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/** Reply of the password reset; only code is read. */
data class ResResetPassword(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String = "",
) : Serializable

package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/** Reply of the prompt reorder; no field of data is read. */
data class ResReorderPrompt(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("data") var data: Any? = null,
) : Serializable

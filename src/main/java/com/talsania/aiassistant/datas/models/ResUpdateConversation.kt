package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/** Reply of the conversation rename; only code is read, ResUpdateConversation(-1) marks a failure. */
data class ResUpdateConversation(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String = "",
) : Serializable

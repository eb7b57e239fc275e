package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/** Reply of like/unlike: data.id is the prompt id, empty when nothing changed; data.liked its new state. */
data class ResLikePrompt(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("data") var data: Data = Data(),
) : Serializable {
    data class Data(
        @SerializedName("id") var id: String = "",
        @SerializedName("liked") var liked: Boolean = false,
    ) : Serializable
}

package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/** The encrypted envelope: data is a "Salted__" AES string that SaltedAesDecryptor opens. */
data class ResBodyData(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("data") var data: String = "",
) : Serializable

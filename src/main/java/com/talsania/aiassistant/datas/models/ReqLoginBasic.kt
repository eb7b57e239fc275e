/*
 * Holds a username and password login request that Gson turns into JSON.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Field lang defaults to "en", while the other unset fields stay empty strings.
 */
data class ReqLoginBasic(
    @SerializedName("username") var username: String = "",
    @SerializedName("password") var password: String = "",
    @SerializedName("param1") var param1: String = "",
    @SerializedName("param2") var param2: String = "",
    @SerializedName("lang") var lang: String = "en"
): Serializable

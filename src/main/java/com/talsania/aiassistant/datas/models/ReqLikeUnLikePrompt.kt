/*
 * Carries a like or unlike request for a prompt, mapped to JSON keys by Gson.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field has a default, so unset ids are written as empty strings.
 */
data class ReqLikeUnLikePrompt(
    @SerializedName("user_id") var user_id: String = "",

    @SerializedName("category_id") var category_id: String = "",

    @SerializedName("prompt_id") var prompt_id: String = "",

    @SerializedName("liked") var liked: Boolean = false

): Serializable

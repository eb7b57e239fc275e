/*
 * Gson request body pairing a category id and user id with an ordered list of prompt ids, plus a
 * language defaulting to en.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReqReorderPrompt(
    @SerializedName("category_id")
    var category_id: String = "",

    @SerializedName("user_id")
    var user_id: String = "",

    @SerializedName("prompt_ids")
    var prompt_ids: List<String> = emptyList(),

    @SerializedName("lang")
    var lang: String = "en"
) : Serializable

/*
 * Gson request body naming a conversation by id and giving its new name; lang falls back to en.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReqUpdateNameConver(
    @SerializedName("conversation_id")
    var conversation_id: String = "",
    @SerializedName("new_conversation_name")
    var new_conversation_name: String = "",
    @SerializedName("lang")
    var lang: String = "en"
) : Serializable

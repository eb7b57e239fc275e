/*
 * Gson-mapped, Java-serializable conversation record with non-null defaults and a template type
 * for the item.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import unnamed.TemplateType

/**
 * Unlike Conversation, conversationName defaults to an empty string rather than allowing null, and
 * typeItem falls back to TemplateType.ITEM.
 */
data class ConversationData(
    @SerializedName("conversationId")
    var conversationId: String = "",
    @SerializedName("conversationName")
    var conversationName:String = "",
    @SerializedName("timestamp")
    var timestamp: Long = 0,
    @SerializedName("prompt_id")
    var prompt_id: String = "",
    @SerializedName("typeItem")
    var typeItem: TemplateType = TemplateType.ITEM,


): Serializable

/*
 * Gson-mapped response with a code and message around a Data body holding one conversation's
 * fields and its list of Message entries. Every parameter has a default, so Kotlin generates a
 * no-argument constructor and keys missing from the JSON keep these defaults.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as JsonName

data class ResMessageNew(
    @JsonName("code")
    var code: Int = -1,
    @JsonName("message")
    var message: String = "",
    @JsonName("data")
    var data: Data = Data(),
) : Serializable {
    data class Data(
        @JsonName("user_id")
        var user_id: String = "",
        @JsonName("conversation_name")
        var conversation_name: String = "",
        @JsonName("timestamp")
        var timestamp: Long = 0L,
        @JsonName("messages")
        var messages: ArrayList<Message> = arrayListOf(),
        @JsonName("id")
        var id: String = "",
    ): Serializable

    /**
     * Key names mix snake_case and camelCase, such as conversationId and typeFile, so each
     * JsonName must match its JSON key exactly; typeFile and status share one default literal.
     */
    data class Message(
        @JsonName("message_id")
        var message_id: String = "",
        @JsonName("conversationId")
        var conversationId: String = "",
        @JsonName("role")
        var role: String = "",
        @JsonName("type")
        var type: String = "TEXT",
        @JsonName("content")
        var content: String = "",
        @JsonName("timestamp")
        var timestamp: Long = 0L,
        @JsonName("image_path")
        var image_path: String = "",
        @JsonName("typeFile")
        var typeFile: String = "chua_gui",
        @JsonName("status")
        var status: String = "chua_gui",
    ): Serializable
}

/*
 * Maps a conversation-history JSON response through Gson: a code and message envelope whose data
 * wraps a list of conversations, each holding its messages. Every property has a default, so each
 * class gets a no-argument constructor and an absent field reads as zero, an empty string or an
 * empty list. The nested types are Serializable too, because serializing the outer object fails on
 * any non-serializable member.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

data class ResGetAllConversation(
    @JsonName("code") var code: Int = 0,
    @JsonName("message") var message: String = "",
    @JsonName("data") var data: ConversationsHistory = ConversationsHistory()
) : Serializable {
    data class ConversationsHistory(
        @JsonName("conversations_history") var conversations_history: ArrayList<Conversation> = arrayListOf(),
    ) : Serializable

    data class Conversation(
        @JsonName("user_id") var user_id: String = "",
        @JsonName("timestamp") var timestamp: Long = 0L,
        @JsonName("conversation_id") var conversation_id: String = "",
        @JsonName("conversation_name") var conversation_name: String = "",
        @JsonName("messages") var messages: ArrayList<MessageData> = arrayListOf(),
    ) : Serializable

    /**
     * One message in a conversation; image_path stays empty when the JSON has no such field.
     */
    data class MessageData(
        @JsonName("role") var role: String = "",
        @JsonName("content") var content: String = "",
        @JsonName("message_id") var message_id: String = "",
        @JsonName("image_path") var image_path: String = "",
        @JsonName("timestamp") var timestamp: Long = 0L,
    ) : Serializable
}

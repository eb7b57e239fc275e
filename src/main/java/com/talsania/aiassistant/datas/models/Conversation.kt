/*
 * Plain record linking a conversation to a prompt id and a timestamp; only the name may be null.
 */
package com.talsania.aiassistant.datas.models

data class Conversation(
    var conversationId: String,
    var conversationName:String?,
    var timestamp: Long,
    var prompt_id: String

)

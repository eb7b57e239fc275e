/*
 * Chat message linked to its conversation by conversationId, carrying role, content and timestamp.
 */
package com.talsania.aiassistant.datas.models

/**
 * status takes the literal "chua_gui" when no value is given.
 */
data class Message(
    var messageId: String,
    var conversationId: String,
    var role: String,
    var content: String,
    var timestamp: Long,
    var status: String = "chua_gui"

)

/*
 * Gson-mapped response with a code, message and a single-entry Data body of role, content,
 * message_id and timestamp, in place of the message list in ResMessageNew; defaults fill any
 * absent JSON keys.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

data class ResOCRImage(
    @JsonName("code")
    var code: Int = -1,
    @JsonName("message")
    var message: String = "",
    @JsonName("data")
    var data: Data = Data(),
) : Serializable {
    data class Data(
        @JsonName("role")
        var role: String = "",
        @JsonName("content")
        var content: String = "",
        @JsonName("message_id")
        var message_id: String = "",
        @JsonName("timestamp")
        var timestamp: Long = 0L,
    ): Serializable
}

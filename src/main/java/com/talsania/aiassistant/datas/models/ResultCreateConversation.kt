/*
 * Holds a create-conversation reply as Gson maps it: SerializedName binds each JSON key, and the
 * nested Data carries the conversation id, timestamp and name, all defaulting to empty or zero.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ResultCreateConversation(
    @SerializedName("code") var code: Int = 200,
    @SerializedName("message") var message: String = "",
    @SerializedName("data") var data: Data = Data()
) : Serializable {

    data class Data(

        @SerializedName("conversation_id") var conversation_id: String = "",
        @SerializedName("timestamp") var timestamp: Long = 0L,
        @SerializedName("conversation_name") var conversation_name: String = ""
    ) : Serializable
}

package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as q14

/**
 * Every property has a default, so a no-argument constructor exists, and code starts at 200.
 */
data class ResultCreateConversation(
    @q14("code") var code: Int = 200,
    @q14("message") var message: String = "",
    @q14("data") var data: Data = Data()
) : Serializable {

    data class Data(

        @q14("conversation_id") var conversation_id: String = "",
        @q14("timestamp") var timestamp: Long = 0L,
        @q14("conversation_name") var conversation_name: String = ""
    ) : Serializable
}

/*
 * Holds a chat answer parsed from JSON, with Gson matching each key through the aliased
 * SerializedName annotation. Because every property has a default, Kotlin generates a no-argument
 * constructor, so any key missing from the JSON keeps its default.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * A body without a code key therefore reads as 200.
 */
data class ResQuestionGPT(
    @JsonKey("code")
    var code: Int = 200,
    @JsonKey("message")
    var message: String = "",
    @JsonKey("data")
    var data: Data = Data(),
) : Serializable {

    /**
     * This nested class must also be Serializable, or serializing the outer object fails with
     * NotSerializableException.
     */
    data class Data(
        @JsonKey("role")
        var role: String = "",
        @JsonKey("content")
        var content: String = "",
        @JsonKey("conversation_id")
        var conversation_id: String = "",
        @JsonKey("conversation_name")
        var conversation_name: String = "",
        @JsonKey("message_id")
        var message_id: String = "",
        @JsonKey("timestamp")
        var timestamp: Long = 0,
    ) : Serializable
}

/*
 * Maps a Gson chat-settings reply whose data object holds two option lists, one for response
 * length and one for response tone, with each option carrying its own is_selected flag from the
 * JSON.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName as JsonField

data class ResChatSetting(
    @JsonField("code")
    var code: Int = 0,
    @JsonField("message")
    var message: String = "",
    @JsonField("data")
    var `data`: Data = Data()
): Serializable {
    /**
     * Both lists default to empty, so a reply that omits either key leaves an empty list rather
     * than null.
     */
    data class Data(
        @JsonField("response_length")
        var response_length: ArrayList<ChatSetting> = arrayListOf(),
        @JsonField("response_tone")
        var response_tone: ArrayList<ChatSetting> = arrayListOf()
    ): Serializable

    /**
     * One selectable option; its code is a String, unlike the envelope's Int code, and all fields
     * default to empty or false.
     */
    data class ChatSetting(
        @JsonField("label")
        var label: String = "",
        @JsonField("value")
        var value: String = "",
        @JsonField("code")
        var code: String = "",
        @JsonField("is_selected")
        var is_selected: Boolean = false
    ): Serializable
}

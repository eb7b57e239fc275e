package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

data class ResIconPrompt(
    @JsonName("code") var code: Int = 0,
    @JsonName("message") var message: String = "",
    @JsonName("data") var data: Data = Data()
) : Serializable {
    data class Data(
        @JsonName("links") var links: ArrayList<IconData> = arrayListOf()
    ) : Serializable

    /**
     * The isSelected key is camelCase, unlike the snake_case keys elsewhere, and defaults to
     * false.
     */
    data class IconData(
        @JsonName("code") var code: String = "",
        @JsonName("link") var link: String = "",
        @JsonName("isSelected") var isSelected: Boolean = false
    ) : Serializable {
        /** The icon sheet names isSelected selected. */
        var selected: Boolean
            get() = isSelected
            set(value) { isSelected = value }
    }
}

/*
 * Maps a Gson reply envelope whose nested data object carries only a category_id, held as a String
 * that defaults to empty.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

data class ResCreatePromt(
    @JsonField("code")
    var code: Int = 0,
    @JsonField("message")
    var message: String = "",
    @JsonField("data")
    var `data`: Data = Data()
) : Serializable {
    /**
     * Serializable like its enclosing class, because Java serialization of the outer object also
     * writes this field.
     */
    data class Data(
        @JsonField("category_id")
        var category_id: String = ""
    ) : Serializable
}

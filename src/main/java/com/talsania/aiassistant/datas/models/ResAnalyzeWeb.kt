/*
 * Gson response model with a status code, which defaults to 200, and a message wrapping a nested
 * Data record.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResAnalyzeWeb(
    @SerializedName("code")
    var code: Int = 200,

    @SerializedName("message")
    var message: String = "",

    @SerializedName("data")
    var data: Data = Data()
) : Serializable {
    /**
     * Data holds a url and group id; because every field has a default, data is non-null when the
     * response omits it.
     */
    data class Data(
        @SerializedName("url")
        var url: String = "",

        @SerializedName("group_id")
        var group_id: String = ""
    ) : Serializable
}

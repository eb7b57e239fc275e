/*
 * Carries one prompt record, which Gson reads and writes under the JSON key named in each field's
 * annotation.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class AIPromtsModel(
    @SerializedName(value = "idLocal")
    var idLocal: Int = 0,

    @SerializedName(value = "idServer")
    var idServer: String = "",

    @SerializedName(value = "contentPromt")
    var contentPromt: String = "",

    @SerializedName(value = "icon")
    var icon: Int = 0,

    @SerializedName(value = "note")
    var note: String = "",
) : Serializable

/*
 * Gson-mapped reply carrying a numeric code, a message and a ReqChangeNameUser payload; every
 * parameter has a default, so Kotlin also generates a no-argument constructor.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

data class ResChangeNameUser(
    @JsonField("code")
    var code: Int = 0,
    @JsonField("message")
    var message: String = "",
    @JsonField("data")
    var `data`: ReqChangeNameUser = ReqChangeNameUser()
) : Serializable

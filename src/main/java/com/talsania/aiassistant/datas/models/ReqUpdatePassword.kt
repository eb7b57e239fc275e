/*
 * Gson request body carrying an old and a new password, both empty strings by default.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReqUpdatePassword(
    @SerializedName("old_password")
    var old_password: String = "",

    @SerializedName("new_password")
    var new_password: String = ""
) : Serializable

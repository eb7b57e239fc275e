/*
 * Gson request body holding an email and two strings named param1 and param2, all empty by
 * default.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReqResetPassword(
    @SerializedName("email")
    var email: String = "",

    @SerializedName("param1")
    var param1: String = "",

    @SerializedName("param2")
    var param2: String = ""
) : Serializable

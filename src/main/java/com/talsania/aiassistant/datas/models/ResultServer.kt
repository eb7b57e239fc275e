/*
 * Gson-mapped reply whose data payload is a plain string, with code defaulting to 200.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ResultServer(
    @SerializedName("code") var code:Int = 200,
    @SerializedName("message") var message:String = "",
    @SerializedName("data") var data:String ="",
):Serializable

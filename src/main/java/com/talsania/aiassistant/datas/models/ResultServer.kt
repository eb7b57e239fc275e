package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as q14

/**
 * Here data is a plain String, unlike the nested Data objects elsewhere.
 */
data class ResultServer(
    @q14("code") var code:Int = 200,
    @q14("message") var message:String = "",
    @q14("data") var data:String ="",
):Serializable

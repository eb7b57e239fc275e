package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as q14

data class ResultUploadPdf(
    @q14("code") var code:Int = 200,
    @q14("message") var message:String = "",
    @q14("data") var data:Data = Data()

): Serializable{
    /**
     * Data also implements Serializable, so Java serialization of the result covers this payload.
     */
    data class Data(
        @q14("filename") var filename:String = "",
        @q14("group_id") var group_id:String = "",
    ): Serializable
}

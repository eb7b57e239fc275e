/*
 * Gson-mapped reply to a PDF upload; its nested Data carries the filename and group_id keys, and
 * both default to empty strings.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ResultUploadPdf(
    @SerializedName("code") var code:Int = 200,
    @SerializedName("message") var message:String = "",
    @SerializedName("data") var data:Data = Data()

): Serializable{
    data class Data(
        @SerializedName("filename") var filename:String = "",
        @SerializedName("group_id") var group_id:String = "",
    ): Serializable
}

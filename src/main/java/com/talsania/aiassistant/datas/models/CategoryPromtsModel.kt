/*
 * Holds one prompt category as a Gson-mapped, Java-serializable record, with every field defaulted
 * so it can be built without arguments.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * isSelected is stored and serialized with the category data, so a selection state survives a Gson
 * or Java serialization round trip.
 */
data class CategoryPromtsModel(
    @SerializedName("idLocal")
    var idLocal: Int = 0,
    @SerializedName("idServer")
    var idServer: String = "",
    @SerializedName("nameCat")
    var nameCat: String = "",
    @SerializedName("idIcon")
    var idIcon: Int = 0,
    @SerializedName("note")
    var note: String = "",
    @SerializedName("isSelected")
    var isSelected:Boolean = false

) : Serializable

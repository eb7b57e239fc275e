/*
 * Holds a user id, conversation name, two generic params and a language code, each mapped by Gson
 * to its own JSON key; lang defaults to "en", the others to empty strings.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReqCreateConver(
  @SerializedName("user_id")
  var user_id: String = "",
  @SerializedName("conversation_name")
  var conversation_name: String = "",
  @SerializedName("param1")
  var param1: String = "",
  @SerializedName("param2")
  var param2: String = "",
  @SerializedName("lang")
  var lang: String = "en",
) : Serializable

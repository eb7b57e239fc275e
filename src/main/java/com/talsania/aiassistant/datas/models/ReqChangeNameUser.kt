/*
 * Holds a user's email, full name, username, avatar URL and uuid under matching snake_case Gson
 * keys, every field defaulting to an empty string.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReqChangeNameUser(
  @SerializedName("email")
  var email: String = "",
  @SerializedName("full_name")
  var full_name: String = "",
  @SerializedName("username")
  var username: String = "",
  @SerializedName("avatar_url")
  var avatar_url: String = "",
  @SerializedName("uuid")
  var uuid: String = ""
) : Serializable

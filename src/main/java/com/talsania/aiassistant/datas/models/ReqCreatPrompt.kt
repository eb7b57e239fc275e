/*
 * Carries a prompt's id, icon, name, description, typing guide lines, command description,
 * creator, flags and language as a Gson-mapped, Java-serializable data class whose defaults let
 * any field be left unset.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReqCreatPrompt(
  @SerializedName("prompt_id")
  var prompt_id: String = "",
  @SerializedName("prompt_icon")
  var prompt_icon: String = "",
  @SerializedName("prompt_name")
  var prompt_name: String = "",
  @SerializedName("prompt_description")
  var prompt_description: String = "",
  @SerializedName("prompt_typing_guide")
  var prompt_typing_guide: ArrayList<String> = arrayListOf(),
  @SerializedName("prompt_commands_description")
  var prompt_commands_description: String = "",
  @SerializedName("is_from_app")
  var is_from_app: Boolean = true,
  @SerializedName("liked")
  var liked: Boolean = false,
  @SerializedName("created_by")
  var created_by: String = "",
  @SerializedName("lang")
  var lang: String = "en",
) : Serializable

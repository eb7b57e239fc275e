/*
 * Holds an image request body whose JSON keys, set through the aliased Gson annotation, match each
 * property name.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonKey

data class ReqOCRImage(
	@JsonKey("is_premium") var is_premium: Boolean = false,
	@JsonKey("image_base64") var image_base64: String = "",
	@JsonKey("param1") var param1: String = "",
	@JsonKey("param2") var param2: String = ""
): Serializable

/*
 * Bundles account registration fields for Gson, each under its own property name as the JSON key.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Unset fields serialize as empty strings, except lang, which defaults to "en".
 */
data class ReqRegister(
	@JsonKey("username") var username: String = "",
	@JsonKey("password") var password: String = "",
	@JsonKey("email") var email: String = "",
	@JsonKey("full_name") var full_name: String = "",
	@JsonKey("param1") var param1: String = "",
	@JsonKey("param2") var param2: String = "",
	@JsonKey("lang") var lang: String = "en"
): Serializable

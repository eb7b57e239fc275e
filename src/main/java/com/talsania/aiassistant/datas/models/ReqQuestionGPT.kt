/*
 * Carries one chat message request whose fields Gson writes under identical snake_case keys.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every parameter has a default, so callers set only what they need; lang falls back to "en" and
 * the two flags to false.
 */
data class ReqQuestionGPT(
	@JsonKey("conversation_id") var conversation_id: String = "",
	@JsonKey("message_id") var message_id: String = "",
	@JsonKey("is_premium") var is_premium: Boolean = false,
	@JsonKey("message") var message: String = "",
	@JsonKey("response_length") var response_length: String = "",
	@JsonKey("response_tone") var response_tone: String = "",
	@JsonKey("image_base64") var image_base64: String = "",
	@JsonKey("is_chat_with_document") var is_chat_with_document: Boolean = false,
	@JsonKey("param1") var param1: String = "",
	@JsonKey("param2") var param2: String = "",
	@JsonKey("lang") var lang: String = "en"

): Serializable

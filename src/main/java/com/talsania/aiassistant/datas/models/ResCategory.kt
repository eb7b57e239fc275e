/*
 * Models a JSON response, mapped through Gson's SerializedName, as a status code and message
 * wrapping a Data whose categories each hold a list of templates. ResCategory and its nested
 * classes all implement java.io.Serializable.
 */
package com.talsania.aiassistant.datas.models

import java.io.Serializable

import unnamed.TemplateType
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, and keys
 * absent from the JSON keep these defaults rather than becoming null.
 */
data class ResCategory(
    @JsonKey("code")
    var code: Int = 0,
    @JsonKey("message")
    var message: String = "",
    @JsonKey("data")
    var `data`: Data = Data()
) : Serializable {
    /**
     * isSelected carries a JSON key like the server fields, so Gson writes it out too whenever a
     * category is serialized.
     */
    data class Categories(
        @JsonKey("id")
        var id: String = "",
        @JsonKey("category_name")
        var category_name: String = "",
        @JsonKey("category_icon")
        var category_icon: String = "",
        @JsonKey("category_code")
        var category_code: String = "",
        @JsonKey("templates")
        var templates: ArrayList<Templates> = arrayListOf(),
        @JsonKey("isSelected")
        var isSelected: Boolean = false
    ) : Serializable

    data class Data(
        @JsonKey("categories")
        var categories: ArrayList<Categories> = arrayListOf()
    ) : Serializable

    /**
     * A template without created_by reads as "admin", and one without typeItem becomes
     * TemplateType.ITEM.
     */
    data class Templates(
        @JsonKey("prompt_id")
        var prompt_id: String = "",
        @JsonKey("prompt_icon")
        var prompt_icon: String = "",
        @JsonKey("prompt_name")
        var prompt_name: String = "",
        @JsonKey("prompt_description")
        var prompt_description: String = "",
        @JsonKey("prompt_typing_guide")
        var prompt_typing_guide: ArrayList<String> = arrayListOf(),
        @JsonKey("prompt_commands_description")
        var prompt_commands_description: String = "",
        @JsonKey("is_from_app")
        var is_from_app: Boolean = false,
        @JsonKey("liked")
        var liked: Boolean = false,
        @JsonKey("created_by")
        var created_by: String = "admin",
        @JsonKey("category_id")
        var category_id: String = "",
        @JsonKey("isSelected")
        var isSelected: Boolean = false,

        @JsonKey("typeItem")
        var typeItem:TemplateType = TemplateType.ITEM
    ) : Serializable

}

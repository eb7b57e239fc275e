/*
 * Holds one language option; only isSelect is mutable, so selection can change in place.
 */
package com.talsania.aiassistant.datas.models

data class SelectLanguageModel(
    val id:Int = 0,
    val nameLanguage:Int = 0,
    val flag:Int = 0,
    val code:String = "",
    var isSelect:Boolean = false
)

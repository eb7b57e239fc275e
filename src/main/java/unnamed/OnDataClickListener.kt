package unnamed

/**
 * What a list reports when a row is tapped: the item bound to that row. The category, chat-setting
 * and prompt lists take one; the screens implement it.
 */
fun interface OnDataClickListener {
    fun onDataClick(data: Any)

    /** A language row reports its language like any other item. */
    fun onLanguageSelected(language: com.talsania.aiassistant.datas.models.SelectLanguageModel) = onDataClick(language)
}

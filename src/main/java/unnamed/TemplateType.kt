package unnamed

/** Kind of a row in the prompt and conversation lists: a real item or an ad slot. */
enum class TemplateType { ITEM, ADS }

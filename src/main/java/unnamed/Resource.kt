package unnamed

/** A text operation's state, as TextTranslationViewModel publishes it. */
open class Resource<T>

/** A request for operation [mode] (0 to 4) on [text], written in [sourceLang]. */
class TextRequest(val text: String, val sourceLang: String, val mode: Int) : Resource<String?>()

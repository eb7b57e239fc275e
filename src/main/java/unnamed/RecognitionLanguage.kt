package unnamed

/**
 * Value holder for one recognition language together with its recognizer.
 */
class RecognitionLanguage(
    val code: String,               // language code
    val displayName: String,        // name shown in the language list
    val selected: Boolean,          // whether this language was selected
    val downloaded: Boolean,        // whether this language model is downloaded on device
    val recognizer: RecognizerEngine, // the recognizer this language is associated with
    val innerCode: String,          // code used internally by the recognizer
    var unrecommended: Boolean      // whether this language is marked as unrecommended
) {
    /**
     * `selected` and `unrecommended` both default to false.
     */
    constructor(
        code: String,
        displayName: String,
        downloaded: Boolean,
        recognizer: RecognizerEngine,
        innerCode: String
    ) : this(code, displayName, false, downloaded, recognizer, innerCode, false)

    /**
     * Equality covers all seven fields, including the mutable `unrecommended`. Changing that flag
     * changes equals and hashCode, so an instance can get lost inside a hash set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        if (other !is RecognitionLanguage) return false
        return this.code == other.code
                && this.displayName == other.displayName
                && this.selected == other.selected
                && this.downloaded == other.downloaded
                && this.recognizer === other.recognizer
                && this.innerCode == other.innerCode
                && this.unrecommended == other.unrecommended
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + downloaded.hashCode()
        result = 31 * result + recognizer.hashCode()
        result = 31 * result + innerCode.hashCode()
        result = 31 * result + unrecommended.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecognitionLanguage(" +
                "code=$code, " +
                "displayName=$displayName, " +
                "selected=$selected, " +
                "downloaded=$downloaded, " +
                "recognizer=$recognizer, " +
                "innerCode=$innerCode, " +
                "unrecommended=$unrecommended)"
    }
}

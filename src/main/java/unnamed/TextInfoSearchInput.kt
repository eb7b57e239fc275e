/*
 * Holds a text with its source and target languages, with equality, hashing and a string form that
 * use all three fields.
 */
package unnamed

class TextInfoSearchInput(val text: String,
                          val sourceLang: String,
                          val targetLang: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextInfoSearchInput) {
            return false
        }
        val rt: TextInfoSearchInput = other as TextInfoSearchInput
        if (text != rt.text) {
            return false
        }
        if (sourceLang != rt.sourceLang) {
            return false
        }
        if (targetLang != rt.targetLang) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in order, starting from 31 times the text hash; HashUtils.combine
        // folds in sourceLang, and then the target hash is added.
        val d = 31 * text.hashCode()
        val d2 = HashUtils.combine(d, 31, sourceLang)
        return d2 + targetLang.hashCode()
    }

    override fun toString(): String {
        val sB: StringBuilder = StringBuilder()
        // The printed label is TextInfoSearchViewData rather than the class name.
        sB.append("TextInfoSearchViewData(text=")
        sB.append(text)
        sB.append(", sourceLang=")
        sB.append(sourceLang)
        sB.append(", targetLang=")
        sB.append(targetLang)
        sB.append(")")
        return sB.toString()
    }
}

package unnamed

/**
 * A word together with its start and end index.
 *
 * @param word The text of the word itself.
 * @param start The start index of the word.
 * @param end The end index of the word.
 */
internal data class WordRange(val word: String, val start: Int, val end: Int) {
    /**
     * toString labels the value Boundary rather than the class name.
     */
    override fun toString(): String = "Boundary(word=$word, start=$start, end=$end)"
}

// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback (obfuscated b00; emoji2 not served):
// told of each emoji found in a text (applySpan) and asked for what it built (getResult).
package unnamed

interface b00 {
    fun applySpan(sequence: CharSequence, i: Int, i2: Int, bq: bq4): Boolean

    fun getResult(): Any?
}

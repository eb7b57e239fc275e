package unnamed

public object JsonEscapes {
    val ESCAPE_FLAGS: ByteArray
    /**
     * Size 93 reaches the backslash at index 92; codes above it never need escaping.
     */
    val ESCAPE_TABLE: Array<String?> = arrayOfNulls<String>(93)

    init {
        for (i in 0..31) {
            ESCAPE_TABLE[i] = "\\u" + hexDigit(i shr 12) + hexDigit(i shr 8) + hexDigit(i shr 4) + hexDigit(i)
        }
        ESCAPE_TABLE[34] = "\\\""
        ESCAPE_TABLE[92] = "\\\\"
        ESCAPE_TABLE[9] = "\\t"
        ESCAPE_TABLE[8] = "\\b"
        ESCAPE_TABLE[10] = "\\n"
        ESCAPE_TABLE[13] = "\\r"
        ESCAPE_TABLE[12] = "\\f"
        // A nonzero entry marks a character that needs escaping.
        ESCAPE_FLAGS = ByteArray(93)
        for (x in 0..31) {
            ESCAPE_FLAGS[x] = 1
        }
        ESCAPE_FLAGS[34] = 34
        ESCAPE_FLAGS[92] = 92
        ESCAPE_FLAGS[9] = 116
        ESCAPE_FLAGS[8] = 98
        ESCAPE_FLAGS[10] = 110
        ESCAPE_FLAGS[13] = 114
        ESCAPE_FLAGS[12] = 102
    }

    fun hexDigit(x: Int): Char {
        val y = x and 15
        return if (y < 10) ('0'.code + y).toChar() else ('a'.code + y - 10).toChar()
    }

    public fun writeEscapedString(builder: StringBuilder, value: String) {
        builder.append('"')
        val l = value.length
        var prev = 0
        // Unescaped characters are never copied one by one. The run since prev is appended only
        // when an escape is found. For example, with a"b the quote at index 1 appends "a" and then
        // the escape, and prev becomes 2.
        for (i in 0 until l) {
            val c = value[i]
            if (c.code >= ESCAPE_TABLE.size || ESCAPE_TABLE[c.code] == null) {
                continue
            }
            builder.append(value, prev, i)
            prev = i + 1
            builder.append(ESCAPE_TABLE[c.code])
        }
        // prev stays 0 only when nothing was escaped, so the whole value is appended at once.
        if (prev != 0) {
            builder.append(value, prev, value.length)
        } else {
            builder.append(value)
        }
        builder.append('"')
    }
}

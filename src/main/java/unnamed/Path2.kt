package unnamed

/** A file-system path kept as its bytes. */
class Path2(val bytes: ByteString2) {
    /** The drive letter of a Windows path such as "C:\dir", or null. */
    fun volumeLetter(): Char? {
        val text = bytes.utf8()
        if (text.length >= 2 && text[1] == ':' && text[0].isLetter()) return text[0]
        return null
    }

    override fun toString(): String = bytes.utf8()

    companion object {
        fun of(path: String): Path2 = Path2(ByteString2(path.toByteArray()))
    }
}

package unnamed

/** The two path separators, as bytes. */
object PathSeparators {
    val slash = ByteString2("/".toByteArray())
    val backslash = ByteString2("\\".toByteArray())
}

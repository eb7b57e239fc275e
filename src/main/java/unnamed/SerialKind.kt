package unnamed

/** Language-code helper: codes compare by their language part. */
object SerialKind {
    /** A language code without its region, in lower case: "zh-CN" gives "zh". */
    fun normalize(code: String): String = code.substringBefore('-').lowercase()
}

package unnamed

/**
 * Shared no-argument provider; [kind] selects what is built from [pattern].
 */
class UriPatternProvider(@JvmField val pattern: String, @JvmField val kind: Int) : () -> Any? {
    /**
     * Kind 0 builds a deep-link pattern. Every other kind passes the pattern to ci.l.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> DeepLinkPattern(pattern, null, null)
            else -> com.inmobi.media.ci.l(pattern)
        }
    }
}

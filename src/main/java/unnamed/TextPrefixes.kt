package unnamed

public open class TextPrefixes {
    public constructor()

    public constructor(i: Int)

    public companion object {
        /**
         * Returns a string containing the first [n] characters from [s], or the entire string if [s] is shorter.
         */
        @JvmStatic
        public fun takeFirstChars(n: Int, s: String): String {
            // A negative n throws IllegalArgumentException; n = 5 with "abc" gives "abc", and n =
            // 0 gives "".
            require(n >= 0) { "Requested character count $n is less than zero." }
            return s.substring(0, n.coerceAtMost(s.length))
        }
    }
}

// Stand-in for media3's Assertions (obfuscated b65): m is checkState.
package unnamed

object b65 {
    @JvmStatic
    fun m(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}

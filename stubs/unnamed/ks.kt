// Stand-in for an obfuscated callback interface: told the result of a connection attempt.
package unnamed

interface ks {
    fun h(message: String, isSuccess: Boolean)
}

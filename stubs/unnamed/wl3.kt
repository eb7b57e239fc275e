// Stand-in for an obfuscated Firebase-components interface (Provider): get gives the instance.
package unnamed

fun interface wl3 {
    fun get(): Any?
}

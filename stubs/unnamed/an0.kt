// Stand-in for media3's DefaultExtractorsFactory extension constructor supplier (obfuscated an0):
// a gives the constructor of an optional extension extractor, or throws ClassNotFoundException
// when the extension is absent.
package unnamed

import java.lang.reflect.Constructor

fun interface an0 {
    fun a(): Constructor<*>?
}

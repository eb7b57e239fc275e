// Stand-in for an obfuscated ML Kit internal class (the translate remote model,
// TranslateRemoteModel): a component key, and a model built from a language code; models with
// the same code are equal.
package unnamed

open class fo4(val code: String? = null) {
    override fun equals(other: Any?): Boolean = other is fo4 && other.code == code

    override fun hashCode(): Int = code.hashCode()
}

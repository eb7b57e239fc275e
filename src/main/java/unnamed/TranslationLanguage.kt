/*
 * Holds one language entry: its code, display name and selection flag.
 */
package unnamed

data class TranslationLanguage(
    val code: String,
    val displayName: String,
    val selected: Boolean,
)

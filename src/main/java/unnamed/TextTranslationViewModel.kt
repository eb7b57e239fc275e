/*
 * Holds a text and its source language in a view-scoped operation, and exposes result as the same
 * holder as mutableResult.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TextTranslationViewModel(
    viewScope: CoroutineScope,
    val text: String,
    val sourceLang: String
) : ViewScopedOperation(viewScope) {
    private val mutableResult = LiveDataHolder<Resource<String?>?>()
    val result: LiveDataHolder<Resource<String?>?> = mutableResult
}

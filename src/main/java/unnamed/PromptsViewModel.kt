/*
 * Holds three LiveValue instances for categories, templates and the selection. Each one is
 * reachable under two property names that refer to the same object.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PromptsViewModel(viewScope: CoroutineScope): ViewScopedOperation(viewScope) {
    val categoriesMutable = LiveValue()
    val categories = categoriesMutable
    val templatesMutable = LiveValue()
    val templates = templatesMutable
    val selectedMutable = LiveValue()
    val selected = selectedMutable
}

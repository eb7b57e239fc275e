/*
 * Adds an events holder of Unit to a ViewScopedOperation bound to the given coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public class ScopedViewModel(viewScope: CoroutineScope) : ViewScopedOperation(viewScope) {
    val events = uy2<Unit?>()
}

/*
 * A base for view models that carry a caller-supplied coroutine scope as viewScope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

abstract class ViewScopedOperation(val viewScope: CoroutineScope) : BaseViewModel()

package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedStateViewModel(viewScope: CoroutineScope) : ViewScopedOperation(viewScope) {

    val stateHolder: LiveDataHolder<Any?> = LiveDataHolder<Any?>()
    /**
     * state is the same holder object as stateHolder, exposed under a second name.
     */
    val state: LiveDataHolder<Any?> = stateHolder

    /** The version-history page's address, set by ActionCoroutine's last branch. */
    val versionHistoryUrl = LiveValue()

    /** Sets versionHistoryUrl to the page's address (ActionCoroutine's last branch). */
    fun getUpdateHistoryUrl() = ActionCoroutine(this, null, 6).invokeSuspend(Unit)
}

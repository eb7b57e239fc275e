package unnamed

/**
 * Contains two suspendable lambdas of a [StateOwner]
 */
class DualLambda(
    /**
     * Defines the content of this suspendable lambda
     */
    private val kind: Int,
    /**
     * The [StateOwner] associated with this lambda
     */
    private val owner: StateOwner,
) {
    /**
     * Kind 0 suspends for as long as the flow collection goes on, while any other kind returns
     * after one call.
     */
    suspend operator fun invoke(): Unit =
        when (kind) {
            /**
             * Keep following the state flow and hand every state to the owner
             */
            0 -> (owner.helper.value as AppStateManager).stateFlow.collect { state ->
                owner.handleState(state = state)
            }

            /**
             * Hand the current state to the owner once
             */
            else -> owner.handleState(state = AppStateManager.getCurrentState())
        }
}

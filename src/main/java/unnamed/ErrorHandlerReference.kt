/*
 * Forwards a failure Throwable to the receiver's onFailure handler.
 */
package unnamed

internal class ErrorHandlerReference(private val receiver: ChildJobNode) : Function1<Throwable, Unit> {
    override fun invoke(failure: Throwable) {
        receiver.onFailure(failure)
    }
}

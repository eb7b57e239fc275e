package unnamed

/** Closes the buffer and hands every element still in it to [handler]. */
internal class CancelHandlerLambda(
    private val onCancellation: CancellationCallback,
    private val owner: BufferOwner,
    private val handler: (Any, Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // The callback runs before the buffer is closed and drained.
        onCancellation.invoke(e)
        val d = owner.buffer as StateBuffer

        d.close(false, e)
        var receivedValue = d.poll()
        // Draining stops at the first null or ClosedToken, and every other element goes to handler
        // with the same cause.
        while (receivedValue != null && receivedValue !is ClosedToken) {
            handler(receivedValue, e)
            receivedValue = d.poll()
        }
    }
}

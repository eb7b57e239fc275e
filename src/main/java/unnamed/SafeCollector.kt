package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Passes each value on and remembers an exception thrown downstream before rethrowing it.
internal class SafeCollector<T>(
    private val collector: FlowCollector<T>,
    private val errorHolder: Ref.ObjectRef<Throwable?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        try {
            // The exception is stored before it propagates, so errorHolder still holds it after
            // the throw unwinds.
            collector.emit(value)
        } catch (err: Throwable) {
            errorHolder.element = err
            throw err
        }
    }

    /** The context the collection runs in; CallbackDispatcher2 kind 3 checks each emission against it. */
    var collectContext: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}

package unnamed

/**
 * Yields [initial] and then every value accumulated by [operation] over [source].
 */
internal fun <T, R> foldFlowLambda(
    initial: R,
    source: ElementSequence<T>,
    operation: (R, T) -> R
): suspend SequenceYieldScope<R>.() -> Unit = {
    yieldValue(initial)
    var accumulator = initial
    for (element in source) {
        // Every step yields the running result; e.g. summing 1, 2 from 0 yields 0, 1, 3.
        accumulator = operation(accumulator, element)
        yieldValue(accumulator)
    }
}

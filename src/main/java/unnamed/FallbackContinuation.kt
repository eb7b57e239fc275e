package unnamed

/**
 * Loads the owner's data with fallback; a failure is turned into a [ReadFailureState]
 */
internal class FallbackContinuation(private val owner: ChannelContext) {
    suspend operator fun invoke(): Pair<Any?, Boolean> {
        // with fallback settings
        return try {
            // The flag is true on both paths, so it does not tell success from failure.
            Pair(
                first = owner.loadFallback(withFallback = true),
                second = true
            )
        }
        // loading failed
        catch (e: Throwable) {
            // A load failure is not rethrown but returned as a state carrying the awaited
            // position.
            Pair(ReadFailureState(
                readException = e,
                version = owner.deferred.await()
            ), true)
        }
    }
}

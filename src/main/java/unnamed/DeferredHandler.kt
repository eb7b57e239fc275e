package unnamed

/** Runs once a deferred component becomes available, with the provider that now holds it. */
interface DeferredHandler {
    fun handle(provider: ModelManagerProvider)
}

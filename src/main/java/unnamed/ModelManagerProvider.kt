package unnamed

/** Hands out a component, built or looked up on call (LazySingleton caches one). */
interface ModelManagerProvider {
    fun get(): Any?
}

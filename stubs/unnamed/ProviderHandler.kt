// Stand-ins for Firebase components' deferred-provider handler, its unset provider and its chain of
// handlers (obfuscated library internals no served package holds), named as the code spells them.
package unnamed

fun interface ProviderHandler {
    fun handle(provider: ModelManagerProvider)
}

/** A provider not set yet (LazySingleton.UNINITIALIZED): it hands out nothing. */
class ProviderStub(@JvmField val kind: Int) : ModelManagerProvider {
    override fun get(): Any? = null
}

/** Two waiting handlers as one: the earlier is told first, then the later. */
class ChainedHandler(
    @JvmField val kind: Int,
    @JvmField val first: ProviderHandler?,
    @JvmField val second: ProviderHandler,
) : ProviderHandler {
    override fun handle(provider: ModelManagerProvider) {
        first?.handle(provider)
        second.handle(provider)
    }
}

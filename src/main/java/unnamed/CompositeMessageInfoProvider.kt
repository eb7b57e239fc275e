package unnamed

/** Asks each of [providers] in turn. */
class CompositeMessageInfoProvider : MessageInfoProvider {
    @JvmField
    var providers: Array<MessageInfoProvider> = emptyArray()

    override fun isSupported(messageType: Class<*>): Boolean = providers.any { it.isSupported(messageType) }
}

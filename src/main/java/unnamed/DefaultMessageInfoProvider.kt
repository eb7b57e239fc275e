package unnamed

import com.google.protobuf.GeneratedMessageLite

/**
 * Describes generated lite messages (kind 0, [instance]); kind 1 is the empty provider that
 * supports nothing.
 */
class DefaultMessageInfoProvider(@JvmField val kind: Int) : MessageInfoProvider {
    override fun isSupported(messageType: Class<*>): Boolean =
        kind == 0 && GeneratedMessageLite::class.java.isAssignableFrom(messageType)

    companion object {
        @JvmField
        val instance = DefaultMessageInfoProvider(0)
    }
}

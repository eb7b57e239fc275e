package unnamed

import java.util.concurrent.locks.ReentrantLock

/**
 * Google's public signing keys for ID tokens, refreshed when they expire. The certificate endpoint
 * is not reachable here (no network but 127.0.0.1), so a refresh finds no keys and the keys
 * expire at once; verification with an empty key set fails.
 */
class KeySource(@JvmField val d: ClassInitializer, @JvmField val a: Logger2) {
    /** The current keys. */
    @JvmField var b: List<java.security.PublicKey>? = null

    /** When the current keys expire, in ms. */
    @JvmField var c: Long = 0L

    @JvmField val e = ReentrantLock()

    @JvmField val f: Clocks = Clocks.SYSTEM

    /** Refreshes the keys. */
    fun b(): KeySource {
        e.lock()
        try {
            b = emptyList()
            c = f.currentTimeMillis()
        } finally {
            e.unlock()
        }
        return this
    }
}

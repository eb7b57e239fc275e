/*
 * Forwards writes to the wrapped sink while first feeding the same bytes into a SHA-256 digest.
 */
package unnamed

import java.security.MessageDigest

class Sha256Sink(sink: DelegateSink) : ForwardingSink(sink) {
    private val digest = MessageDigest.getInstance("SHA-256")

    override fun write(source: Buffer, byteCount: Long) {
        IoChecks.checkOffsetAndCount(source.size, 0L, byteCount)

        var s = source.head!!
        var bytesHashed = 0L
        // Walks the segment chain from the head and hashes at most byteCount bytes without
        // consuming them, so super.write still receives them all.
        while (bytesHashed < byteCount) {
            val pos = s.pos
            val limit = s.limit
            val toHash = minOf(byteCount - bytesHashed, (limit - pos).toLong()).toInt()
            digest.update(s.data, pos, toHash)
            bytesHashed += toHash
            s = s.next!!
        }

        super.write(source, byteCount)
    }
}

/*
 * Drains bytes from a segmented buffer into a file stream and checks the timeout before each
 * chunk. Each segment it empties goes back to the pool, and flush and close pass straight to the
 * stream.
 */
package unnamed

import java.io.FileOutputStream

/**
 * Sink that writes buffered segments to a [FileOutputStream].
 */
class FileSink(
    val out: FileOutputStream,
    val timeout: IoTimeout,
) : ByteSink {

    override fun write(source: SegmentBuffer, byteCount: Long) {
        IoChecks.checkOffsetAndCount(source.size, 0L, byteCount)
        var remaining = byteCount
        while (remaining > 0L) {
            timeout.throwIfReached()

            val head = source.head!!
            // At most the head's readable bytes are copied: with 10 readable and 25 remaining, 10
            // are written and the next pass moves to the next segment.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            source.size -= toCopy

            // Fully consumed segment: unlink it and return it to the pool.
            if (head.pos == head.limit) {
                source.head = head.pop()
                BufferSegmentPool.recycle(head)
            }
        }
    }

    override fun flush() = out.flush()

    override fun timeout(): IoTimeout = timeout

    override fun close() = out.close()

    override fun toString(): String = "sink($out)"
}

package unnamed

import java.util.zip.CRC32
import java.util.zip.Deflater

/**
 * Writes the gzip format: a 10-byte header at construction, a raw deflate body, then an 8-byte CRC
 * and size trailer on close. The deflater uses no wrap because gzip supplies its own header and
 * trailer.
 */
class GzipSink(sink: RawSink) : Sink {
    private var closed = false

    /**
     * The buffered sink over the given sink that receives the compressed bytes.
     */
    private val bufferedSink = RealBufferedSink(sink)

    /**
     * The deflater used to compress the body.
     */
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true /* No wrap */)

    /**
     * Compresses the written bytes into [bufferedSink].
     */
    private val deflaterSink = DeflaterSink(bufferedSink, deflater)

    /**
     * CRC32 of the uncompressed bytes, written in the trailer.
     */
    private val crc = CRC32()

    /**
     * The header is 2 + 1 + 1 + 4 + 1 + 1 = 10 bytes, placed in the buffer only.
     */
    init {
        // Write the gzip header.
        val buffer = bufferedSink.buffer
        buffer.writeShort(0x1f8b) // Two-byte gzip magic number
        buffer.writeByte(0x08) // Compression Method: DEFLATE
        buffer.writeByte(0x00) // No Flags
        buffer.writeInt(0x00) // Zero Modification Time
        buffer.writeByte(0x00) // No Extra Flags
        buffer.writeByte(0x00) // Operating System
    }

    override fun close() {
        // A second close is a no-op, even if the first one threw.
        if (closed) return

        // Finish compressing and write the gzip trailer.
        var thrown: Throwable? = null
        // The trailer must follow the last compressed bytes, so finishing and deflating come
        // first.
        try {
            deflater.finish()
            deflaterSink.deflate(false)
            writeEpilogue()
        } catch (e: Throwable) {
            thrown = e
        }
        // end() runs even if writing the trailer failed, so the deflater's native memory is still
        // released.
        val r: Result<Unit> = runCatching { deflater.end() }
        // The first failure wins; later ones are dropped.
        if (thrown == null) {
            thrown = r.exceptionOrNull()
        }
        val r1: Result<Unit> =
            runCatching { bufferedSink.close() }
        if (thrown == null) {
            thrown = r1.exceptionOrNull()
        }
        // Marked closed even on failure, so a retry does not end or close anything twice.
        closed = true

        if (thrown != null) {
            throw thrown
        }
    }

    override fun flush() = deflaterSink.flush()

    override fun write(source: Buffer, byteCount: Long) {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        // A zero count touches neither the CRC nor the deflater.
        if (byteCount == 0L) return

        // Update the CRC with the bytes going into the deflater.
        updateCrc(source, byteCount)
        // updateCrc reads source in place, so it must run before this write takes the bytes.
        deflaterSink.write(source, byteCount)
    }

    override fun timeout(): Timeout = bufferedSink.sink.timeout()

    /**
     * Updates the CRC with the given bytes.
     */
    private fun updateCrc(buffer: Buffer, byteCount: Long) {
        var byteCountParam = byteCount
        var segment = buffer.head!!

        while (byteCountParam > 0) {
            val pos = segment.pos
            // For 10000 bytes across an 8192-byte segment, this hashes 8192 bytes, then 1808 from
            // the next.
            val len = minOf(byteCountParam, (segment.limit - pos).toLong()).toInt()
            crc.update(segment.data, pos, len)
            byteCountParam -= len.toLong()
            segment = segment.next!!
        }
    }

    /**
     * Writes the gzip trailer: the CRC32 and the uncompressed size, both little-endian.
     */
    private fun writeEpilogue() {
        // toInt keeps the low 32 bits, so 5 GiB of input is recorded as 1 GiB.
        val bytesWritten: Int = deflater.bytesRead.toInt()
        val buffer = bufferedSink.buffer

        // Write the CRC Checksum
        val crcValue: Int = crc.value.toInt()
        check(!bufferedSink.closed) { "closed" }
        // Byte-reversed because the trailer is little-endian, e.g. 0x12345678 goes out as 78 56 34
        // 12.
        buffer.writeInt(ByteUtils.reverseBytes(crcValue))
        bufferedSink.emitCompleteSegments()

        // Write the total bytes into the output.
        check(!bufferedSink.closed) { "closed" }
        buffer.writeInt(ByteUtils.reverseBytes(bytesWritten))
        bufferedSink.emitCompleteSegments()
    }
}

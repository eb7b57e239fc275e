package unnamed

private const val SEGMENT_SIZE = 8192

class BufferSegment {
    val data: ByteArray
    var pos: Int
    var limit: Int

    var shared: Boolean

    val owner: Boolean

    var next: BufferSegment? = null
    var prev: BufferSegment? = null

    constructor() {
        this.data = ByteArray(SEGMENT_SIZE)
        this.owner = true
        this.shared = false
        this.limit = 0
        this.pos = 0
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    /** Unlinks this segment and returns its successor, or null if it was the only one. */
    fun pop(): BufferSegment? {
        // next === this means the ring holds only this segment.
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /** Links [segment] in right after this one. */
    fun push(segment: BufferSegment) {
        segment.prev = this
        segment.next = next
        // Requires this segment to be linked, else next!! throws.
        next!!.prev = segment
        next = segment
    }

    /** Returns a non-owning view on the same bytes and marks this segment as shared. */
    fun split(): BufferSegment {
        // Marking the source shared keeps writeTo from compacting bytes the view still reads.
        shared = true
        return BufferSegment(data, pos, limit, true, false)
    }

    /** Moves [byteCount] bytes into [sink], compacting the sink first if they don't fit. */
    fun writeTo(sink: BufferSegment, byteCount: Int) {
        val sinkOwner = sink.owner
        val sinkData = sink.data
        // Non-owning views never receive bytes.
        if (!sinkOwner) throw IllegalStateException("only owner can write")
        if (sink.limit + byteCount > SEGMENT_SIZE) {
            if (sink.shared) throw IllegalArgumentException()
            // Example: pos 3000, limit 8000, byteCount 1000 needs 9000; compacting shifts 5000
            // bytes to index 0, then limit ends at 6000.
            if (sink.limit + byteCount - sink.pos > SEGMENT_SIZE) throw IllegalArgumentException()
            sinkData.copyInto(sinkData, 0, sink.pos, sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }
        data.copyInto(sinkData, sink.limit, pos, pos + byteCount)
        sink.limit += byteCount
        this.pos += byteCount
    }
}

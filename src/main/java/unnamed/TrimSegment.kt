package unnamed

/** A trim-paths piece: the visible part of a path from [start] to [end] percent, turned by [offset] degrees. */
class TrimSegment(
    @JvmField var hidden: Boolean,
    @JvmField val start: Value,
    @JvmField val end: Value,
    @JvmField val offset: Value
) {
    /** An animated value at its current frame. */
    class Value(@JvmField var value: Float) {
        fun floatValue(): Float = value
    }
}

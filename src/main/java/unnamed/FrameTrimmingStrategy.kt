package unnamed

/** Trims a stack trace before it is reported. */
interface FrameTrimmingStrategy {
    fun collapseRepeatedFrames(frames: Array<StackTraceElement>): Array<StackTraceElement>
}

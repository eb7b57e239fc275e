package unnamed

/** Static flags and markers that several call sites share. */
object CoroutineUtils {
    /**
     * The "no initial value" marker of SuspendTask's sharing tasks: a STOP_AND_RESET_REPLAY_CACHE
     * command resets the replay cache when the initial value is this marker, and emits the initial
     * value otherwise.
     */
    @JvmField
    val noValue: Any = Any()

    /** Set when the prompt screen asks for the overlay (draw over other apps) permission. */
    @JvmField
    var isOverlayRequested: Boolean = false
}

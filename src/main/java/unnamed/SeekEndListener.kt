package unnamed

/**
 * Registered on a seek controller's spring: when the spring settles, DispatchRunnable3 id 5 ends
 * the [controller]'s transition through it.
 */
class SeekEndListener(val controller: Controller) {
    /** Seeks [transition]: [currentPlayTime] is where it stands; [resetAction] runs when a seek is cut short. */
    class Controller(val transition: SeekableTransition) {
        var currentPlayTime = 0L
        var resetAction: Runnable? = null
    }
}

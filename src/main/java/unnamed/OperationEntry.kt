package unnamed

/**
 * One operation taking part in a fragment transition (an entry of androidx.fragment.app.g.c):
 * once the transition has completed, its [effect] is committed (DispatchRunnable3 id 27).
 */
class OperationEntry(val effect: Effect) {
    fun interface Effect {
        fun onCommit(group: androidx.fragment.app.g)
    }
}

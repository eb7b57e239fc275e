package unnamed

/** Holds one runnable to run later (DispatchRunnable3 id 19 runs it, then clears it). */
class DeferredRunExecutor {
    var pendingRunnable: Runnable? = null
}

package unnamed

/** Holds one runnable to run later (DispatchRunnable3 id 19 runs it, then clears it); ReportFullyDrawnExecutor is one. */
interface DeferredRunExecutor {
    var pendingRunnable: Runnable?
}

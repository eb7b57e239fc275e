package unnamed

/**
 * Remote Config's step that hands a rollouts subscriber (Crashlytics' RolloutsReporter) the active
 * rollouts state, run on the subscriptions handler's executor (kind 0 is the only kind).
 */
class ReporterRunnable(
    private val subscriber: RolloutsReporter,
    private val rolloutsState: RolloutsState,
    private val kind: Int,
) : Runnable {
    override fun run() {
        subscriber.reportRollouts(rolloutsState)
    }
}

/*
 * Runs one measurement-wrapper call chosen by mode inside a suspend call. Mode 0 registers a web
 * source, mode 2 an app source, mode 3 deletes registrations, and any other value registers a web
 * trigger, each passing null and returning Unit.
 */
package unnamed

class HostSuspendAction(
    val host: MeasurementManagerFacade,
    val mode: Int
) : suspend (LaunchScope) -> Any? {
    override suspend operator fun invoke(scope: LaunchScope): Any? {
        val wrapper = host.wrapper
        return when (this.mode) {
            0 -> {
                wrapper.registerWebSource(null)
                Unit
            }
            // Only this mode hands back the wrapper's result.
            1 -> wrapper.getMeasurementStatus()
            2 -> {
                wrapper.registerAppSource(null)
                Unit
            }
            3 -> {
                wrapper.deleteRegistrations(null)
                Unit
            }
            else -> {
                wrapper.registerWebTrigger(null)
                Unit
            }
        }
    }
}

package unnamed

import java.util.concurrent.Executor

/**
 * The executor the measurement manager delivers its callbacks on (MeasurementWrapper passes kind
 * 2): the callback runs at once on the thread that delivers it.
 */
class CallbackExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}

/*
 * Holds a window info source and an executor; consumer and cachedWindowInfo start as null.
 */
package unnamed

import java.util.concurrent.Executor

class WindowLayoutController(
    @JvmField val windowInfoTracker: WindowInfoSource,
    @JvmField val executor: Executor
) {
    @JvmField
    var consumer: WindowInfoConsumer? = null

    @JvmField
    var cachedWindowInfo: WindowInfoSource? = null
}

package unnamed

/**
 * The crash reporter's core: when it started (breadcrumb times count from it) and the workers its
 * writes run on. Crash reports are not sent anywhere, so nothing else is kept.
 */
class CrashReportCore {
    @JvmField
    val startTime: Long = System.currentTimeMillis()

    @JvmField
    val workers = Workers()

    /** The background workers; breadcrumb writes go one at a time through [executor]. */
    class Workers {
        @JvmField
        val executor: Any = SerialTaskRunner()
    }

    /** The report controller (a stand-in: nothing is recorded). */
    @JvmField
    val controller = CrashReportController()
}

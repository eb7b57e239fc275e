package unnamed

/**
 * Writes one breadcrumb ([message], [timestamp] ms after the core's start) into the crash log.
 * Crash reports are not kept here, so the write records nothing.
 */
class BreadcrumbWriteTask(
    @JvmField val core: CrashReportCore,
    @JvmField val timestamp: Long,
    @JvmField val message: String,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
    }
}

// Stand-in for Firebase Crashlytics' report controller and the settings the startup task hands it
// (SDK not served), under the names xn1 and TaskRunnable use. Crashlytics records and sends nothing
// here: preparing and uploading reports do nothing, events are not kept.
package unnamed

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

class AppSettings

class SettingsTaskContext(@JvmField val controller: Any?)

class CrashReportController {
    class ReportUploader {
        fun uploadReports(settings: AppSettings?, executor: Executor) {}
    }

    class BackgroundWorker {
        @JvmField
        val executor: Any = BackgroundExecutor.INSTANCE
    }

    @JvmField
    val reportUploader = ReportUploader()
    @JvmField
    val backgroundWorker = BackgroundWorker()
    @JvmField
    val unsentReportsHandled = TaskCompletionSource<Void?>()
    @JvmField
    val uncaughtExceptionHandler: ExceptionHandlerWrapper? = null
    @JvmField
    val reportCoordinator = SessionReportCoordinator()

    fun recordEvent(name: String, fatal: Boolean) {}

    /** No session is opened, so there is none. */
    fun getCurrentSessionId(): String? = null

    companion object {
        @JvmStatic
        fun prepareReports(controller: CrashReportController) {}
    }
}

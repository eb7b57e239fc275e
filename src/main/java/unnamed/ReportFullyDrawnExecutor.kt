/*
 * Runs work tied to reporting that the activity is fully drawn, using the decor view's draw pass.
 * observeDraw registers the instance as a draw listener once; execute stores a runnable and forces
 * a redraw so that onDraw runs it. onDraw then posts the instance itself, so that run removes the
 * listener once the report has happened or 10 seconds have passed since creation.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

import androidx.activity.ComponentActivity

class ReportFullyDrawnExecutor(
    val activity: ComponentActivity
) : DrawReportExecutor, DeferredRunExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    var reportPending = false
    /**
     * Holds the creation uptime plus 10,000 ms; a draw with no pending runnable after that point
     * detaches the listener.
     */
    val startTime = SystemClock.uptimeMillis() + 10_000L
    override var pendingRunnable: Runnable? = null

    fun observeDraw(view: View) {
        if (!reportPending) {
            reportPending = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        this.pendingRunnable = runnable
        val view = activity.window.decorView
        if (reportPending) {
            // invalidate is only allowed on the main thread, so other threads use postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.invalidate()
            } else {
                view.postInvalidate()
            }
        } else {
            // When draws are not being observed, a DispatchRunnable3 wrapping this instance is
            // posted for the next animation frame instead of waiting for a draw.
            view.postOnAnimation(DispatchRunnable3(this, 19))
        }
    }

    override fun onDraw() {
        val runnable = pendingRunnable
        if (runnable != null) {
            runnable.run()
            this.pendingRunnable = null
            if (activity.fullyDrawnReporter.isFullyDrawnReported) {
                reportPending = false
                // The listener is removed by posting this instance instead of inside onDraw,
                // because ViewTreeObserver does not allow removing a draw listener while it is
                // dispatching draws.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > startTime) {
            reportPending = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        val view = activity.window.decorView
        view.viewTreeObserver.removeOnDrawListener(this)
    }
}

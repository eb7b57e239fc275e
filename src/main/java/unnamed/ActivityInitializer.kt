/*
 * Builds one of five activity-level objects or actions, chosen by the type code given at
 * construction, and returns the result when invoked as a lambda. Codes 0 to 3 each do a single
 * call or construction. Any other code creates a back-press dispatcher and, on newer platform
 * versions, ties it to the activity before returning it. Code 0 returns Unit, so callers get a
 * non-null value in every branch.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

class ActivityInitializer(activity: ComponentActivity, type: Int) : () -> Any? {
    val type: Int = type
    val activity: ComponentActivity = activity

    override fun invoke(): Any? {
        val componentActivity = this.activity
        when (this.type) {
            0 -> {
                componentActivity.reportFullyDrawn()
                return Unit
            }
            1 -> return ComponentActivity.b(componentActivity)
            2 -> {
                val inputHandler = NavigationInputHandler()
                // The handler is registered with the activity's dispatcher before it is returned,
                // so the caller receives one that is already wired in.
                componentActivity.navigationEventDispatcher.a(inputHandler)
                return inputHandler
            }
            3 -> return SavedStateFactory(
                componentActivity.application,
                componentActivity,
                if (componentActivity.intent != null) componentActivity.intent.extras else null
            )
            else -> {
                val onBackInvokedDispatcher = BackPressedDispatcher(ActivityAction(componentActivity, 0))
                // From API 33 the dispatcher is attached on the main thread
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        // Off the main thread the attachment is posted to the main looper and runs
                        // later, so the dispatcher is returned before it is attached.
                        Handler(Looper.getMainLooper()).post(TaskRunnable(15, componentActivity, onBackInvokedDispatcher))
                    } else {
                        componentActivity.lifecycle.addObserver(DispatcherObserver(0, onBackInvokedDispatcher, componentActivity))
                    }
                }
                // Below API 33 neither branch runs and the dispatcher is returned unattached.
                return onBackInvokedDispatcher
            }
        }
    }
}

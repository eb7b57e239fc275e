/*
 * Counts activity resumes in one process-wide object and drives a LifecycleRegistry from them.
 * Only the resume that takes the count from 0 to 1 acts. The first such resume dispatches
 * ON_RESUME once. Any later one instead removes delayedPauseRunnable from handler, so handler must
 * be set by then.
 */
package unnamed

import androidx.lifecycle.LifecycleRegistry

import androidx.lifecycle.LifecycleOwner

import androidx.lifecycle.Lifecycle.Event

import androidx.lifecycle.Lifecycle

import android.os.Handler

/**
 * Process-wide [LifecycleOwner]; dispatches [Event.ON_RESUME] on the first activity resume
 * and otherwise cancels the pending delayed runnable.
 */
object AppLifecycleOwner : LifecycleOwner {
    var resumedCounter = 0
    var startedCounter = 0
    var isFirstResume = true
    var isFirstStart = true
    var handler = null as Handler?
    val registry = LifecycleRegistry(this)
    val delayedPauseRunnable = DelayedRunnable2(this, 26)
    val initializationRunnable = MultiRoleHolder(this, 27)
    fun activityResumed() {
        resumedCounter++
        if (resumedCounter != 1) return
        if (isFirstResume) {
            registry.handleLifecycleEvent(Event.ON_RESUME)
            isFirstResume = false
        } else {
            // The !! throws if handler is still null at this point.
            handler!!.removeCallbacks(delayedPauseRunnable)
        }
    }

    override fun getLifecycle(): Lifecycle = registry
}

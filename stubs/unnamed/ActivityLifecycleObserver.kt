// Stand-in for androidx.activity's lifecycle observer that hands the platform's back-invoked
// dispatcher to the activity's OnBackPressedDispatcher (TaskRunnable kind 15), named as the code
// spells it. The served androidx.activity has no such hook, so it only holds what it is given.
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

class ActivityLifecycleObserver(
    @JvmField val kind: Int,
    @JvmField val dispatcher: OnBackPressedDispatcher,
    @JvmField val activity: ComponentActivity,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}

package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Follows the host's lifecycle for its ads; remembers whether the host is resumed. */
class AdLifecycleObserver(val context: Context) : LifecycleEventObserver {
    var resumed = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        resumed = source.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }
}

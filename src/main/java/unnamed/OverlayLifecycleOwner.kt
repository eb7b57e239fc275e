package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** An overlay window's lifecycle: RESUMED while attached, CREATED otherwise. */
class OverlayLifecycleOwner : LifecycleOwner {
    val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }

    override fun getLifecycle(): Lifecycle = registry
}

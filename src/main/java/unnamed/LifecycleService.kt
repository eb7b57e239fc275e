/*
 * Makes an Android Service usable as a LifecycleOwner by turning service callbacks into lifecycle
 * events on a dispatcher built once per instance. Creation sends ON_CREATE, binding or starting
 * sends ON_START, and destruction sends ON_STOP and then ON_DESTROY.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

public abstract class LifecycleService : Service(), LifecycleOwner {
    @JvmField
    public val lifecycleRegistry: ServiceLifecycleDispatcher

    init {
        val dispatcher = ServiceLifecycleDispatcher(0, 0)
        // This service owns the registry and getLifecycle returns it, so observers attach to the
        // same object the events are sent to.
        dispatcher.registry = LifecycleRegistry(this)
        dispatcher.handler = Handler(Looper.getMainLooper())
        lifecycleRegistry = dispatcher
    }

    final override fun getLifecycle(): Lifecycle =
        lifecycleRegistry.registry as LifecycleRegistry

    public override fun onCreate() {
        lifecycleRegistry.handleLifecycleEvent(Event.ON_CREATE)
        super.onCreate()
    }

    final override fun onBind(intent: Intent): IBinder? {
        lifecycleRegistry.handleLifecycleEvent(Event.ON_START)
        return null
    }

    final override fun onStart(intent: Intent?, startId: Int) {
        lifecycleRegistry.handleLifecycleEvent(Event.ON_START)
        super.onStart(intent, startId)
    }

    public override fun onDestroy() {
        // ON_STOP goes first so the lifecycle passes through its stopped state before it is
        // destroyed.
        lifecycleRegistry.handleLifecycleEvent(Event.ON_STOP)
        lifecycleRegistry.handleLifecycleEvent(Event.ON_DESTROY)
        super.onDestroy()
    }
}

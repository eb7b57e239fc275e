package unnamed

import androidx.lifecycle.LifecycleObserver

/** An observer of the app's process lifecycle, whose handlers are marked with [LifecycleEventHandler]. */
interface AppLifecycleTracker : LifecycleObserver

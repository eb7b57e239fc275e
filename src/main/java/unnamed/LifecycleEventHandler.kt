package unnamed

import androidx.lifecycle.OnLifecycleEvent

/** Marks a method of a lifecycle observer that runs on the given [Event2]. */
typealias LifecycleEventHandler = OnLifecycleEvent

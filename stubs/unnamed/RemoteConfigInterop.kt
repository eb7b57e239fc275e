// Stand-ins for Firebase Remote Config (not served), as Crashlytics' rollouts registration reaches
// it: RemoteConfigInterop = FirebaseRemoteConfigInterop, WorkerModule = the Remote Config component,
// getChatRepository() = its rollouts-state subscriptions handler, mRolloutsState = that handler's
// state (subscribers, config source, worker executor), PrefSource = the activated-configs cache,
// PaidEventHandler = the listener that publishes a loaded config to a subscriber. No config is ever
// activated, so nothing is published. Only the members called.
package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

interface RemoteConfigInterop

class WorkerModule : RemoteConfigInterop {
    private val subscriptions = RolloutsSubscriptions()

    fun getChatRepository(): RolloutsSubscriptions = subscriptions
}

class RolloutsSubscriptions {
    @JvmField val mRolloutsState = RolloutsSubscriptionsState()
}

class RolloutsSubscriptionsState {
    @JvmField val mSubscribers: MutableSet<Any?> = mutableSetOf()
    @JvmField val mConfigSource: Any = PrefSource()
    @JvmField val mFirebaseCrashlyticsWorkerExecutor: Any = Executor { it.run() }
    /** Builds the rollouts state published to a subscriber from an activated config. */
    @JvmField val transform: Any = RolloutsStateFactory()
}

class PrefSource {
    /** The activated config; none is ever activated, so the task completes with null. */
    fun loadConfig(): Task<Any?> = Tasks.forResult(null)
}

class PaidEventHandler(
    @JvmField val state: Any?,
    @JvmField val configTask: Any?,
    @JvmField val subscriber: Any?,
    @JvmField val kind: Int,
) : OnSuccessListener<Any?> {
    /** A null config (none activated) publishes nothing. */
    override fun onSuccess(result: Any?) {}
}

// Stand-ins for more of Firebase Remote Config (not served), as the merged TaskCallbackHub reaches
// it (see RemoteConfigInterop.kt for the rollouts handler itself): JsonPrefs = a ConfigContainer,
// RolloutsStateFactory = the factory turning one into a RolloutsState (ReporterRunnable, in src,
// hands a subscriber that state), RolloutsStateException/RemoteConfigException = Remote Config's
// exception and its client exception, ConfigStreamClient = the realtime stream's HTTP client,
// InstallationToken = an installations auth token, ConfigActivator = the activation step (with its
// activated-configs cache, ConfigStore) and ConfigContinuation = what runs after the activated config
// was stored. Only the members called.
package unnamed

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.net.HttpURLConnection
import java.util.concurrent.Executor

/** A fetched or activated config; [version] is its template version. */
class JsonPrefs(@JvmField val version: String)

/** Builds the active rollouts of a config; these configs carry no rollout metadata, so none. */
class RolloutsStateFactory {
    @Throws(RolloutsStateException::class)
    fun convert(config: JsonPrefs): RolloutsState = RolloutsStateValue(emptyList())
}

/** Remote Config's own failure. */
open class RolloutsStateException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** A Remote Config failure on the client side, e.g. no installation token or no stream. */
class RemoteConfigException(message: String?, cause: Throwable?) : RolloutsStateException(message, cause)

/** The realtime-update stream's HTTP client of one [namespace]. */
class ConfigStreamClient(@JvmField val namespace: String) {
    /** The stream URL; Remote Config is not served, so it points at the local host. */
    fun streamUrl(namespace: String): String =
        "http://127.0.0.1/v1/namespaces/$namespace:streamFetchInvalidations"

    /** Sets the request headers naming the installation and its auth token. */
    fun configureConnection(connection: HttpURLConnection, installationId: String, authToken: String) {
        connection.setRequestMethod("POST")
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", authToken)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept", "application/json")
        connection.setRequestProperty("X-Goog-Installation-Id", installationId)
    }
}

/** An installations auth token. */
class InstallationToken(@JvmField val token: String)

/** The activated-configs cache, kept in memory. */
class ConfigStore {
    @Volatile
    private var current: JsonPrefs? = null

    fun put(config: JsonPrefs): Task<JsonPrefs> {
        current = config
        return Tasks.forResult(config)
    }
}

/** Activates fetched configs: [store] is the activated-configs cache, [executor] runs the steps after. */
class ConfigActivator(
    @JvmField val store: ConfigStore = ConfigStore(),
    @JvmField val executor: Executor = Executor { it.run() },
)

/** After the activated config was stored (kind 3): the activation succeeded when the store did. */
class ConfigContinuation(private val activator: ConfigActivator, private val kind: Int) : Continuation<JsonPrefs, Boolean> {
    override fun then(task: Task<JsonPrefs>): Boolean = task.isSuccessful
}

package unnamed

import android.util.Log
import kotlin.reflect.KProperty

/**
 * The remote-config role of ReceiverBinding (its (key, defaultValue) constructor and registerKey),
 * apart from that class's receiver, span and menu roles, so a [PreferenceDelegate] needs only this.
 */
abstract class RemoteKonfigEntry(val configKey: String, val defaultValue: Any) : ConfigEntry {
    /** Registers the key's default when the delegate is bound to its property. */
    fun bindTo(thisRef: PreferenceOwner, property: KProperty<*>) {
        val registry = RemoteKonfigRegistry.defaults
        // The first registration of a key wins; later ones are logged and ignored.
        if (registry.containsKey(configKey)) {
            Log.w("RemoteKonfig", "Key $configKey of ${thisRef.javaClass.simpleName} is already registered.")
        } else {
            registry.put(configKey, defaultValue)
        }
    }
}

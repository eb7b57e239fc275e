/*
 * Exposes one Kotpref-delegated property as LiveData: while observed, it listens for preference
 * changes and posts the property's value when its key changes or the key is null.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.jvm.internal.MutablePropertyReference0Impl

class KotprefPreferenceObserver(
    val store: PrefModel,
    val property: MutablePropertyReference0Impl
) : androidx.lifecycle.LiveData<Any?>(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Resolved at construction, so a property without an entry in store.objects fails immediately.
     */
    val preferenceKey: String = (store.objects[property.name] as Named?)?.name
        ?: throw IllegalArgumentException("Failed to get preference key, check property ${property.name} is delegated to Kotpref")

    override fun onActive() {
        store.preferences().registerOnSharedPreferenceChangeListener(this)
        if (value != property.get()) value = property.get()
    }

    override fun onInactive() {
        store.preferences().unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        if (key == null || key == preferenceKey) {
            postValue(property.get())
        }
    }
}

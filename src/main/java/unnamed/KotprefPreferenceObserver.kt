package unnamed

import android.content.SharedPreferences
import kotlin.jvm.internal.MutablePropertyReference0Impl

class KotprefPreferenceObserver(
    val store: dc2,
    val property: MutablePropertyReference0Impl
) : kh2<Any?>(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Construction fails unless the property is registered in the store's map.
     */
    val preferenceKey: String = (store.a[property.name] as ji3?)?.a()
        ?: throw IllegalArgumentException("Failed to get preference key, check property ${property.name} is delegated to Kotpref")

    override fun f() {
        store.a().registerOnSharedPreferenceChangeListener(this)
        // Pushes the current value only if it differs from the one held.
        if (d() != property.get()) j(property.get())
    }

    override fun g() {
        store.a().unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // A null key, as sent when the preferences are cleared, also refreshes.
        if (key == null || key == preferenceKey) {
            h(property.get())
        }
    }
}

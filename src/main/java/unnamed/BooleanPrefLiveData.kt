package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A boolean in SharedPreferences as LiveData: an observer gets the stored value (false when
 * missing) when it starts observing, and the new value on every change of that key.
 */
open class BooleanPrefLiveData(val preferences: SharedPreferences, val key: String) : LiveData<Boolean>() {
    private val listener = PreferenceChangeListener(this, 0)

    fun updateValue(newValue: Boolean) {
        value = newValue
    }

    override fun onActive() {
        updateValue(preferences.getBoolean(key, false))
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}

/** The screens name the same LiveData BooleanPreferenceLiveData. */
typealias BooleanPreferenceLiveData = BooleanPrefLiveData

/** PreferenceChangeListener's name for any of the preference LiveData it updates. */
typealias PreferenceLiveData = androidx.lifecycle.LiveData<*>

package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A string in SharedPreferences as LiveData: an observer gets the stored value (defaultValue when
 * missing) when it starts observing, and the new value on every change of that key.
 */
open class StringPrefLiveData(val preferences: SharedPreferences, val key: String, val defaultValue: String = "") :
    LiveData<String>() {
    private val listener = PreferenceChangeListener(this, 1)

    fun updateValue(newValue: String?) {
        value = newValue ?: defaultValue
    }

    override fun onActive() {
        updateValue(preferences.getString(key, defaultValue))
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}

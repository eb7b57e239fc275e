package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A string in SharedPreferences as LiveData: an observer gets the stored value (null when missing)
 * when it starts observing, and the new value on every change of that key.
 */
class StringPreferenceLiveData(val preferences: SharedPreferences, val key: String) : LiveData<String?>() {
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
        if (changed == key) value = preferences.getString(key, null)
    }

    override fun onActive() {
        value = preferences.getString(key, null)
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}

/*
 * Exposes the int stored under count_remaining_use_chat_key as LiveData, falling back to
 * defaultValue. It rereads the preference and listens for changes only while observed. updateValue
 * changes the LiveData without writing to preferences.
 */
package unnamed

import android.content.SharedPreferences

class RemainingChatCountPreference(val sharedPreferences: SharedPreferences, val defaultValue: Int) : androidx.lifecycle.LiveData<Int>() {
    val key = "count_remaining_use_chat_key"
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == this.key) {
            value = sharedPreferences.getInt(key, defaultValue)
        }
    }
    override fun onActive() {
        value = sharedPreferences.getInt(key, defaultValue)
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }
    override fun onInactive() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    fun updateValue(newValue: Int) {
        value = newValue
    }
}

/*
 * Pushes shared-preference changes into one of three live-data wrappers chosen by kind: 0 for a
 * Boolean, 1 for a String and any other kind for an Int, with broadcast cast to the matching type.
 * Each branch ignores changes to other keys and then rereads its own key, so the pushed value is
 * the stored one.
 */
package unnamed

import android.content.SharedPreferences

class PreferenceChangeListener(val broadcast: PreferenceLiveData, val kind: Int) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        when (this.kind) {
            0 -> {
                val pref: BooleanPrefLiveData =
                    broadcast as BooleanPrefLiveData
                // A null key matches only when the wrapper's own key is null.
                if (pref.key != key) {
                    return
                }
                // The Boolean branch falls back to false when the key is absent, while the other
                // two branches use the wrapper's own default.
                pref.updateValue(
                    pref.preferences
                        .getBoolean(
                            pref.key,
                            false
                        )
                )
            }

            1 -> {
                val preference: StringPrefLiveData =
                    broadcast as StringPrefLiveData
                if (preference.key != key) {
                    return
                }
                preference.updateValue(
                    preference.preferences
                        .getString(
                            preference.key,
                            preference.defaultValue
                        )
                )
            }

            else -> {
                val pref: RemainingChatCountPreference = broadcast as RemainingChatCountPreference
                if (pref.key != key) {
                    return
                }
                pref.updateValue(
                    pref.sharedPreferences
                        .getInt(
                            pref.key,
                            pref.defaultValue
                        )
                )
            }
        }
    }
}

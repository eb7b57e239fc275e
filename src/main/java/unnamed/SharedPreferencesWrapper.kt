/*
 * Presents a SharedPreferences that passes every read, contains check and listener call unchanged
 * to the wrapped instance. Only edit adds anything: it wraps the real editor in
 * SharedPreferencesEditorWrapper. Writes therefore pass through that wrapper, while reads come
 * straight from the underlying store.
 */
package unnamed

import android.content.SharedPreferences

class SharedPreferencesWrapper(
    val preferences: SharedPreferences
) : SharedPreferences {

    override fun getAll(): MutableMap<String, *> {
        return preferences.all
    }

    override fun getString(
        key: String?,
        defValue: String?
    ): String? {
        // A missing key yields defValue, and a stored value of another type makes the underlying
        // call throw ClassCastException, which passes through.
        return preferences.getString(key, defValue)
    }

    override fun getStringSet(
        key: String?,
        defValues: MutableSet<String>?
    ): MutableSet<String>? {
        // The set is returned as the wrapped store gives it, and under SharedPreferences rules
        // callers must not modify it.
        return preferences.getStringSet(key, defValues)
    }

    override fun getInt(
        key: String?,
        defValue: Int
    ): Int {
        return preferences.getInt(key, defValue)
    }

    override fun getLong(
        key: String?,
        defValue: Long
    ): Long {
        return preferences.getLong(key, defValue)
    }

    override fun getFloat(
        key: String?,
        defValue: Float
    ): Float {
        return preferences.getFloat(key, defValue)
    }

    override fun getBoolean(
        key: String?,
        defValue: Boolean
    ): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    override fun contains(key: String?): Boolean {
        return preferences.contains(key)
    }

    override fun edit(): SharedPreferences.Editor {
        // Each call wraps a new editor, so changes from separate edit() calls stay separate until
        // each one is committed or applied.
        return SharedPreferencesEditorWrapper(
            preferences.edit()
        )
    }

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        // The listener is registered on the wrapped instance, which holds it weakly, so the caller
        // must keep a strong reference for it to keep firing.
        preferences.registerOnSharedPreferenceChangeListener(
            listener
        )
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        preferences.unregisterOnSharedPreferenceChangeListener(
            listener
        )
    }

}

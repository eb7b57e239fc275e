package unnamed

import kotlin.reflect.KProperty

/**
 * type picks the stored kind: 0 Boolean, 1 Float, 2 Int, 3 Long, anything else String.
 */
class PreferenceProperty<T : Any>(val type: Int) : AppPrefDelegate<T>() {

    /**
     * Every branch returns null, whatever the type.
     */
    override fun defaultName(): String? {
        return when (type) {
            0 -> null
            1 -> null
            2 -> null
            3 -> null
            else -> null
        }
    }

    /**
     * Defaults for a missing key are false, 14f, 1, 43200L and null. The type must match what was
     * stored, or SharedPreferences throws ClassCastException.
     */
    override fun computeValue(property: KProperty<*>, preference: SharedPreferencesWrapper): T {
        return when (type) {
            0 -> preference.preferences.getBoolean(name, false) as T
            1 -> preference.preferences.getFloat(name, 14f) as T
            2 -> preference.preferences.getInt(name, 1) as T
            3 -> preference.preferences.getLong(name, 43200L) as T
            else -> preference.preferences.getString(name, null) as T
        }
    }

    /**
     * Numeric kinds convert through Number, so an Int written under type 3 is stored as a Long.
     */
    override fun storeValue(property: KProperty<*>, value: T, preference: SharedPreferencesWrapper) {
        when (type) {
            0 -> IconCompatHelper.applyEditor((preference.edit() as SharedPreferencesEditorWrapper).editor.putBoolean(name, value as Boolean), false)
            1 -> IconCompatHelper.applyEditor((preference.edit() as SharedPreferencesEditorWrapper).editor.putFloat(name, (value as Number).toFloat()), false)
            2 -> IconCompatHelper.applyEditor((preference.edit() as SharedPreferencesEditorWrapper).editor.putInt(name, (value as Number).toInt()), false)
            3 -> IconCompatHelper.applyEditor((preference.edit() as SharedPreferencesEditorWrapper).editor.putLong(name, (value as Number).toLong()), false)
            else -> IconCompatHelper.applyEditor((preference.edit() as SharedPreferencesEditorWrapper).editor.putString(name, value as String?), false)
        }
    }
}

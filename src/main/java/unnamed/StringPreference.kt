package unnamed

import kotlin.reflect.KProperty

/**
 * Stores a String under name, returning default when no value is stored; each write puts the value
 * into an editor and passes it to IconCompatHelper.applyEditor with false.
 */
class StringPreference(val default: String) : AppPrefDelegate<String>() {
    override fun defaultName(): String? = null

    override fun computeValue(property: KProperty<*>, preference: SharedPreferencesWrapper): String {
        return requireNotNull(preference.preferences.getString(name, default))
    }

    override fun storeValue(property: KProperty<*>, value: String, preference: SharedPreferencesWrapper) {
        val editor = (preference.edit() as SharedPreferencesEditorWrapper).editor.putString(name, value)
        IconCompatHelper.applyEditor(editor, false)
    }
}

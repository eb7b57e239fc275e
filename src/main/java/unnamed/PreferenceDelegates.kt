package unnamed

/** Creates the typed remote-config delegates of a [PreferenceOwner]; the default is the value read until one is set. */
object PreferenceDelegates {
    @JvmStatic
    fun stringPref(owner: PreferenceOwner, key: String, default: String) = PreferenceDelegate(key, default)

    @JvmStatic
    fun boolPref(owner: PreferenceOwner, key: String, default: Boolean) = PreferenceDelegate(key, default)

    @JvmStatic
    fun intPref(owner: PreferenceOwner, key: String, default: Int) = PreferenceDelegate(key, default)
}

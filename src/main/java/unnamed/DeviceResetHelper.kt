package unnamed

/**
 * Clears the floating quick action's state when the prompt screen sees a new device fingerprint on
 * a device that needs it: the quick action is marked off and not running, so it is switched on
 * again, with a fresh screen-capture consent, on this device.
 */
object DeviceResetHelper {
    val instance: Lazy<DeviceResetHelper> = lazy { this }

    fun reset() {
        AppComponent.getInstance().preferenceStore.sharedPreferences.edit()
            .putBoolean("key_is_turn_on_quick_action", false)
            .putBoolean("is_service_running_key", false)
            .apply()
    }
}

package unnamed

/**
 * A click action chosen by [kind] on [target]. Kind 21 is the chat row's report button, which
 * tells the message listener (onCancel); 0, 1 and 2 are the language screen's. The other kinds do
 * nothing. As a tooltip's dismiss listener, kind 21 ends the
 * prompt screen's premium-feature tooltips (the last, PDF, one): it marks them shown.
 */
class ListenerAction(val target: Any?, val kind: Int) : () -> Unit, TooltipDismissListener {
    override fun invoke() {
        when (kind) {
            // The language screen: back leaves, save stores the language, and the reload after
            // a save from the menu restarts the app at its main screen in the new language.
            0 -> (target as com.talsania.aiassistant.ui.activities.LanguageActivity).finish()
            1 -> (target as com.talsania.aiassistant.ui.activities.LanguageActivity).saveLanguageAndReload()
            2 -> ActivityUtils.startActivityClearTask(
                target as com.talsania.aiassistant.ui.activities.LanguageActivity,
                com.talsania.aiassistant.ui.activities.MainActivity::class.java
            )
            21 -> (target as MessageClickListener).onCancel()
        }
    }

    override fun onDismiss() {
        when (kind) {
            // target is the prompt screen; the flag goes to the app's one preference store.
            21 -> AppComponent.getInstance().preferenceStore.sharedPreferences.edit()
                .putBoolean("key_is_show_tool_tip_premium_feature", true).apply()
        }
    }
}

package unnamed

/**
 * A click action chosen by [kind] on [target]. Only kind 21 is written so far: the chat row's
 * report button, which tells the message listener (onCancel). The other kinds come with their
 * callers' groups; until then they do nothing. As a tooltip's dismiss listener, kind 21 ends the
 * prompt screen's premium-feature tooltips (the last, PDF, one): it marks them shown.
 */
class ListenerAction(val target: Any?, val kind: Int) : () -> Unit, TooltipDismissListener {
    override fun invoke() {
        when (kind) {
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

package unnamed

import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment

/**
 * Dismissal of the prompt screen's "use pre-made prompts" tooltip (kind 25): marks it shown, the
 * key TaggedHolder checks before showing it.
 */
class NotificationParams(private val fragment: MainPromtFragment, private val kind: Int) : TooltipDismissListener {
    override fun onDismiss() {
        fragment.diComponent.preferenceStore.sharedPreferences.edit()
            .putBoolean("key_is_show_tooltip_use_prompt", true).apply()
    }
}

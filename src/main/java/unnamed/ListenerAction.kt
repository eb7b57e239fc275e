package unnamed

/**
 * A click action chosen by [kind] on [target]. Kind 21 is the chat row's report button, which tells
 * the message listener (onCancel); 0, 1 and 2 are the language screen's. The other kinds come with their
 * callers' groups; until then they do nothing.
 */
class ListenerAction(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> (target as MessageClickListener).onCancel()
            // The language screen: back leaves, save stores the language, and the reload after
            // a save from the menu restarts the app at its main screen in the new language.
            0 -> (target as com.talsania.aiassistant.ui.activities.LanguageActivity).finish()
            1 -> (target as com.talsania.aiassistant.ui.activities.LanguageActivity).saveLanguageAndReload()
            2 -> ActivityUtils.startActivityClearTask(
                target as com.talsania.aiassistant.ui.activities.LanguageActivity,
                com.talsania.aiassistant.ui.activities.MainActivity::class.java
            )
        }
    }
}

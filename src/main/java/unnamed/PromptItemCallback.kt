package unnamed

/** The category prompt grid's drag on/off report (kind 25), which needs nothing. */
class PromptItemCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {}
}

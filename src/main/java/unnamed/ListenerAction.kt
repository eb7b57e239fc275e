package unnamed

/**
 * A click action chosen by [kind] on [target]. Only kind 21 is written so far: the chat row's
 * report button, which tells the message listener (onCancel). The other kinds come with their
 * callers' groups; until then they do nothing.
 */
class ListenerAction(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> (target as MessageClickListener).onCancel()
        }
    }
}

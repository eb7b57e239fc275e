package unnamed

/** A delayed step by kind; 8: the language screen's accept button shows once the list is up. */
class DelayedRunnable2(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> (target as LanguageBinding).btnAccept2.visible()
        }
    }
}

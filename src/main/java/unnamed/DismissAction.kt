package unnamed

/** A dialog's on-dismiss callback that needs no follow-up; [id] tells the call sites apart. */
class DismissAction(val id: Int) : () -> Unit, Runnable {
    override fun invoke() {}
    override fun run() = invoke()
}

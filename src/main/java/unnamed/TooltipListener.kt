package unnamed

/** A tooltip's dismissal by kind; 23 (the language hint) asks for nothing more. */
class TooltipListener(val kind: Int) : TooltipDismissListener {
    override fun onDismiss() {}
}

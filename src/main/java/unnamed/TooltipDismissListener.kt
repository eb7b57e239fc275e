package unnamed

/** Told after a TooltipDialog is dismissed. */
fun interface TooltipDismissListener {
    fun onDismiss()
}

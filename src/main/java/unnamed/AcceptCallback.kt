package unnamed

/**
 * A small callback whose role depends on kind. Kinds 2 and 11 are the lazy initializers of the
 * loggers of AdmobNativeAdManager and SelectionTouchHandler. Otherwise it is an accept callback:
 * invoking it accepts and gives Unit (the reward sheet runs it once the rewarded ad is watched),
 * and the quick-action dialog reports its buttons to it as onEnable (accept) or onCancel.
 */
class AcceptCallback(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> ClassNameHelper(AdmobNativeAdManager::class)
        11 -> ClassNameHelper(SelectionTouchHandler::class)
        else -> Unit
    }

    /** The user chose to turn the feature on: the same as accepting. */
    fun onEnable() {
        invoke()
    }

    /** The user declined: nothing is accepted. */
    fun onCancel() {}
}

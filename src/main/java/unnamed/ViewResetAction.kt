/*
 * Callback that either hides a holder's special layout or clears its text, depending on which
 * constructor built it.
 */
package unnamed

class ViewResetAction private constructor(private val target: BannerViewHolder, private val mode: Int) :
    () -> Unit {
    constructor(target: BannerViewHolder) : this(target, 1)
    /**
     * The sheet only selects mode 0; it is not stored.
     */
    constructor(target: BannerViewHolder, sheet: ChatServerSheet) : this(target, 0)
    override fun invoke() {
        when(mode) {
            0 -> ClickBinder.hide(target.layoutDataSpecial)
            else -> target.textView.setText("")
        }
    }
}

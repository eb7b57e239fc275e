package unnamed

import androidx.activity.OnBackPressedCallback
import com.talsania.aiassistant.base.fragment.BaseNavFragment

/**
 * Back press callback whose behaviour depends on [kind]:
 *  - 0: invokes the target function
 *  - 1: notifies the [BaseNavFragment] and removes this callback
 *  - 2: pops the navigator's current entry
 *  - other: invokes the target function with this callback
 */
class BackPressHandler private constructor(
    private val kind: Int,
    private val target: Any,
    enableDispatcher: Boolean,
) : OnBackPressedCallback(enableDispatcher) {
    /**
     * Handlers built from a target and kind always pass true to the base callback.
     */
    constructor(target: Any, kind: Int) : this(kind, target, true)
    /**
     * A ContextHostBase is always handled as kind 2 and passes false to the base callback.
     */
    constructor(target: ContextHostBase) : this(2, target, false)

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> {
                (target as BaseNavFragment).onBackPressed()
                // remove() runs right after the fragment is notified, detaching this callback
                // after one press.
                remove()
            }
            2 -> {
                val nc = (target as ContextHostBase).navigator
                // With an empty back stack the press does nothing.
                if (nc.backStack.isNotEmpty()) {
                    // A non-empty back stack is assumed to have a current entry; otherwise this
                    // throws.
                    val entry = nc.currentEntry()!!
                    if (nc.popBackStack(entry.destination.id, true, false)) {
                        // nc.pop() runs only when popBackStack reports success.
                        nc.pop()
                    }
                }
            }
            else -> {
                (target as (BackPressHandler) -> Unit).invoke(this)
            }
        }
    }
}

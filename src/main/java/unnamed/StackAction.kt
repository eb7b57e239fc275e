package unnamed

/**
 * A navigation update run later as a callback. Which constructor is used fixes the mode.
 */
internal class StackAction : () -> Unit {
    // Mode 0 updates the stack set with the entry, mode 1 trims the back stack at the entry
    val mode: Int
    val stack: NavStackHolder
    val entry: NavBackStackEntry

    constructor(stack: NavStackHolder, entry: NavBackStackEntry) {
        mode = 0
        this.stack = stack
        this.entry = entry
    }

    // The flag only selects the trimming mode
    constructor(stack: NavStackHolder, entry: NavBackStackEntry, popUpTo: Boolean) {
        mode = 1
        this.stack = stack
        this.entry = entry
    }

    override fun invoke() {
        when (mode) {
            0 -> stack.stack.value = stack.stack.value + entry
            else -> synchronized(stack.lock) {
                // Keeps the entries before the first match, so the entry and everything after it
                // go. If the entry is absent, the list stays whole.
                stack.backStack.value = stack.backStack.value.takeWhile { it != entry }
            }
        }
    }
}

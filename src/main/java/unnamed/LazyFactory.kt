package unnamed

import kotlin.LazyThreadSafetyMode as LazyMode

open class LazyFactory {

    companion object {

        fun lazySynchronized(initializer: () -> Any?): LazyValue = LazyValue(initializer)

        /**
         * Branches by the mode's ordinal. Modes 1 and 2 are the standard library's publication
         * and unsynchronized lazies, which keep the initializer until the first read. Any other
         * ordinal throws.
         */
        fun lazyWithMode(mode: LazyMode, initializer: () -> Any?): Lazy<Any?> = when (mode.ordinal) {
            0 -> LazyValue(initializer)
            1 -> lazy(LazyMode.PUBLICATION, initializer)
            2 -> lazy(LazyMode.NONE, initializer)
            else -> throw NoWhenBranchMatchedException()
        }

    }

}

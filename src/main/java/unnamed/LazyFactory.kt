package unnamed

open class LazyFactory {

    companion object {

        fun lazySynchronized(initializer: () -> Any?): LazyValue = LazyValue(initializer)

        /**
         * Branches by the mode's ordinal. In modes 1 and 2, storedValue starts as
         * UninitializedMarker with the initializer kept for later. Any other ordinal throws.
         */
        fun lazyWithMode(mode: LazyMode, initializer: () -> Any?): LazyRef = when (mode.ordinal) {
            0 -> LazyValue(initializer)
            1 -> {
                val sharedState = PublicationLazyValue.sharedState
                val lazy = PublicationLazyValue()
                lazy.initializer = initializer
                lazy.storedValue = UninitializedMarker
                lazy
            }
            2 -> {
                val lazy = UnsafeLazyValue()
                lazy.initializer = initializer
                lazy.storedValue = UninitializedMarker
                lazy
            }
            else -> throw NoBranchMatchedException(0)
        }

    }

}

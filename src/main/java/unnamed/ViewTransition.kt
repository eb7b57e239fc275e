package unnamed

/** A layout transition. */
typealias ViewTransition = androidx.transition.Transition

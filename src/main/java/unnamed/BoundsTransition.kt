package unnamed

/** Animates changes of view bounds. */
typealias BoundsTransition = androidx.transition.ChangeBounds

package unnamed

/** A back-stack entry of a [NavigationHost]. */
class StackEntry

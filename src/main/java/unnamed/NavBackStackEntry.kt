package unnamed

/** One entry of a navigation back stack: the destination it shows. */
class NavBackStackEntry(val destination: Destination) {
    /** A navigation destination, known by its id. */
    class Destination(val id: Int)
}

package unnamed

/** A shared constant object, told apart from others of its class by [id]. */
class SharedMarker(@JvmField val id: Int)

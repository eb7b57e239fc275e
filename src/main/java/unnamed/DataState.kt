package unnamed

/** A stored value's state; a higher [version] is newer data. */
abstract class DataState(@JvmField val version: Int)

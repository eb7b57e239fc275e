package unnamed

/** Data read (or written) at [version]. */
class DataReadyState(@JvmField val value: Any?, version: Int) : DataState(version)

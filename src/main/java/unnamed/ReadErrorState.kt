package unnamed

/** The last read failed with [readException]. */
class ReadErrorState(@JvmField val readException: Throwable, version: Int) : DataState(version)

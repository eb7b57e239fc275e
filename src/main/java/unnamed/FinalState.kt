package unnamed

/** The store is closed for good; no state replaces this one. */
class FinalState(@JvmField val finalException: Throwable) : DataState(Int.MAX_VALUE)

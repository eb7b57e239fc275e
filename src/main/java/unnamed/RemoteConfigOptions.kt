package unnamed

/** Remote settings a caller asked for; a null fetch interval leaves the builder's minimum as is. */
class RemoteConfigOptions(@JvmField val fetchIntervalSeconds: Long? = null)

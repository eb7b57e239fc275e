package unnamed

/** A data source the core services read from. */
interface Repository

package unnamed

/** Fetches an animation over the network for the network cache (only passed along here). */
interface NetworkFetcher

package unnamed

/** A cold stream of values, emitted into the collector on each collect. */
interface Flow2 {
    suspend fun collect(collector: FlowCollector2)
}

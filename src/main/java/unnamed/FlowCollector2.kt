package unnamed

/** Receives the values a [Flow2] emits. */
interface FlowCollector2 {
    suspend fun emit(value: Any?)
}

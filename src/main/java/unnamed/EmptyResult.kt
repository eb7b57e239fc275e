package unnamed

/** A use case that did nothing, e.g. because the same query was already running. */
object EmptyResult : UseCaseResult

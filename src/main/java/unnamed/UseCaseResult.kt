package unnamed

/**
 * The outcome of a billing use case: [EmptyResult] (nothing was done, e.g. a purchase query was
 * already running), [SuccessResult] with its data, or ErrorResult with a message.
 */
interface UseCaseResult

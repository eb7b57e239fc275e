package unnamed

/** A use case that succeeded; [data] is its result (a list of purchases or product details). */
data class SuccessResult(val data: Any?) : UseCaseResult, ProductDetailsResult

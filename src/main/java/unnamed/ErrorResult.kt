package unnamed

/** A failed billing request; message is the text shown to or logged for the user. */
data class ErrorResult(val message: String) : ProductDetailsResult, UseCaseResult

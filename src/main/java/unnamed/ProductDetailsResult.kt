package unnamed

/**
 * Outcome of a billing request: LoadingResult while another fetch runs, ErrorResult with a message,
 * or SuccessResult with the data.
 */
interface ProductDetailsResult

package unnamed

/** Answer to a fetch started while another one is still running. */
object LoadingResult : ProductDetailsResult

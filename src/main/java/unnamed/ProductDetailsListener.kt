package unnamed

/** Told the outcome of a product-details query (TaskSuspendLambda kind 1). */
interface ProductDetailsListener {
    fun onProductDetails(details: List<*>)

    fun onError(message: String)
}

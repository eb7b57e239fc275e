package unnamed

/**
 * Receives the outcome of a purchase: errors, progress messages, success (a completed or already
 * owned purchase, from handlePurchaseResult) and product details.
 */
interface PurchaseListener {
    fun onError(message: String)
    fun onMessage(message: String) {}
    fun onPurchaseSuccess(message: String) {}
    fun onProductDetails(details: List<*>) {}
}

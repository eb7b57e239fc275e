package unnamed

/** The purchase waiting for its result: the product and the plan (offer) chosen. */
data class PurchaseSession(val productId: String, val planId: String?)

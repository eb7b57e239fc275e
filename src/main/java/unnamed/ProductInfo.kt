package unnamed

import com.android.billingclient.api.ProductDetails

/** A plan the premium screen offers: its product id, the offer token it is bought with, and its type. */
class ProductInfo(details: ProductDetails) {
    val productId: String = details.productId
    val planId: String? = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
    val productType: PurchaseType = PurchaseType.entries.first { it.productType == details.productType }
    /** The pricing phases of the first offer; none for a product without one. */
    val pricingPhases: List<*> = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList ?: emptyList<Any>()
}

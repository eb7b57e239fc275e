package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Lifetime purchases of both product types with their product details (collectPurchases and
 * checkForAcknowledgements in BillingCoroutine.kt).
 */
class PurchaseManager(val service: PurchaseService) {
    suspend fun queryPurchases(type: PurchaseType): List<Purchase> =
        if (type == PurchaseType.subs) service.billingService.querySubsPurchases()
        else service.billingService.queryInAppPurchases()

    suspend fun queryProductDetails(productIds: List<String>, type: PurchaseType): List<ProductDetails> =
        (if (type == PurchaseType.subs) service.billingService.querySubsProductDetails(productIds)
        else service.billingService.queryInAppProductDetails(productIds)) ?: emptyList()

    /** One item per product of the purchase that has details; products without details are left out. */
    fun mapPurchase(purchase: Purchase, details: List<ProductDetails>, type: PurchaseType): List<PurchasedProduct> =
        purchase.products.mapNotNull { id ->
            details.firstOrNull { it.productId == id }?.let { PurchasedProduct(purchase, it, type) }
        }

    data class PurchasedProduct(val purchase: Purchase, val details: ProductDetails, val type: PurchaseType)
}

// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx, not served here): the suspend
// queries and their results. Products come from the stand-in's catalogue; purchases are only those
// a test made with BillingClient.purchaseForTest.
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

private fun notReady() = BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready")

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    if (!isReady) return ProductDetailsResult(notReady(), null)
    val found = BillingClient.CATALOGUE.filter { details ->
        params.productList.any { it.productId == details.productId && it.productType == details.productType }
    }
    return ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), found)
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    if (!isReady) return PurchasesResult(notReady(), emptyList())
    val owned = BillingClient.OWNED.filter { it.productType == params.productType }
    return PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), owned)
}

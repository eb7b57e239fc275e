package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

/**
 * Starts Play's purchase screen for one subscription (and offer, when given). The result only says
 * whether the screen could be shown: SuccessResult when Play took the request, ErrorResult with
 * Play's message otherwise (unknown product, client not ready, user backed out). A completed
 * purchase arrives later through the client's purchase listener, not here.
 */
class PurchaseFlowProcessor(val billingManager: BillingManager) {
    suspend fun startPurchaseFlow(activity: Activity, productId: String, offerId: String?): Any {
        val details = billingManager.querySubsProductDetails(listOf(productId))?.firstOrNull { it.productId == productId }
            ?: return ErrorResult("Product $productId not found.")
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        if (offerId != null) productParams.setOfferToken(offerId)
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        val result = billingManager.billingClient.launchBillingFlow(activity, params)
        return if (result.responseCode == BillingClient.BillingResponseCode.OK) SuccessResult(result)
        else ErrorResult(result.debugMessage)
    }
}

package unnamed

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

/**
 * Sends each purchase to Play through the billing client behind [repository]: acknowledged, or
 * consumed when [consume] is true. Each result is only logged; PurchaseProcessor forwards the
 * events around this call.
 */
class PurchaseUpdateLambda(
    private val repository: BillingForwarder,
    private val purchases: List<Purchase>,
    private val consume: Boolean = false
) : Runnable {
    override fun run() {
        val client = repository.billingService.billingClient
        for (purchase in purchases) {
            if (consume) {
                client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { result, token ->
                    Log.i(BillingManager.TAG, "BillingService: consume $token: ${result.responseCode} ${result.debugMessage}")
                }
            } else {
                client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { result ->
                    Log.i(BillingManager.TAG, "BillingService: acknowledge ${purchase.products}: ${result.responseCode} ${result.debugMessage}")
                }
            }
        }
    }
}

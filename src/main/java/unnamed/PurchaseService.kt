package unnamed

import android.util.Log
import com.android.billingclient.api.Purchase

/**
 * The billing service as PurchaseManager sees it: the client wrapper, the last tracked step, and
 * acknowledgement through PurchaseProcessor.
 */
class PurchaseService(val billingService: BillingManager) {
    var lastEvent: ResponseCode? = null

    fun trackEvent(code: ResponseCode) {
        lastEvent = code
        Log.d(BillingManager.TAG, "BillingService: $code")
    }

    suspend fun acknowledgePurchases(purchases: List<Purchase>) {
        PurchaseProcessor(BillingForwarder(billingService)).acknowledgePurchases(purchases)
    }
}

/*
 * Acknowledges or consumes Google Play Billing purchases and reports progress as BillingEvent
 * values through the BillingForwarder. Each method filters the list and, when nothing qualifies,
 * forwards a failure event and returns. Otherwise it runs PurchaseUpdateLambda on the IO
 * dispatcher and forwards success after that returns.
 */
package unnamed

import android.util.Log
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseProcessor(val repository: BillingForwarder) {

    suspend fun acknowledgePurchases(purchases: List<Purchase>) {
        repository.forwardPurchase(BillingEvent.ACKNOWLEDGE_PURCHASE)
        val ackPurchases = purchases.filterNot { it.isAcknowledged }
        Log.i("BillingManager", "BillingService: checkForAcknowledgedPurchases: ${ackPurchases.size} purchase(s) needs to be acknowledge")
        
        // An empty result, such as when every purchase is already acknowledged, counts as failure;
        // on the non-empty path ACKNOWLEDGE_PURCHASE is forwarded a second time.
        if (ackPurchases.isEmpty()) {
            repository.forwardPurchase(BillingEvent.ACKNOWLEDGE_PURCHASE_FAILURE)
            return
        }

        repository.forwardPurchase(BillingEvent.ACKNOWLEDGE_PURCHASE)
        // If run throws, the exception leaves the method and no success event is sent.
        withContext(Dispatchers.IO) { 
            PurchaseUpdateLambda(repository, ackPurchases).run() 
        }
        repository.forwardPurchase(BillingEvent.ACKNOWLEDGE_PURCHASE_SUCCESS)
    }

    suspend fun consumePurchases(purchases: List<Purchase>, consumableProductIDs: List<String>) {
        // A purchase qualifies when any of its products is listed; for example, products [a, b]
        // with IDs [b] is consumed.
        val purchasesToConsume = purchases.filter { purchase ->
            purchase.products.any { it in consumableProductIDs }
        }
        
        Log.i("BillingManager", "BillingService: checkForConsumablePurchases: ${purchasesToConsume.size} purchase(s) needs to be consumed")

        if (purchasesToConsume.isEmpty()) {
            repository.forwardPurchase(BillingEvent.CONSUME_PURCHASE_FAILURE)
            return
        }

        repository.forwardPurchase(BillingEvent.CONSUME_PURCHASE)
        withContext(Dispatchers.IO) { 
            PurchaseUpdateLambda(repository, purchasesToConsume, true).run() 
        }
        repository.forwardPurchase(BillingEvent.CONSUME_PURCHASE_SUCCESS)
    }
}

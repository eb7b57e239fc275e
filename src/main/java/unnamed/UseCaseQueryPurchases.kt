package unnamed

import android.util.Log
import kotlinx.coroutines.sync.Mutex

/**
 * The user's purchases of both product types with their details (TaskSuspendLambda's default kind
 * runs the query). Only one query runs at a time: [purchaseMutex] is held while it runs.
 */
class UseCaseQueryPurchases(val billingConnection: BillingManager, val purchaseManager: PurchaseManager) {
    val purchaseMutex = Mutex()

    /** The query's latest state; each change is logged. */
    var state: BillingState? = null
        private set

    fun updateState(value: BillingState) {
        state = value
        Log.d(BillingManager.TAG, "UseCaseQueryPurchases: updateState: $value")
    }
}

package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Variants 0 and 1 run the same query, any other variant runs the second one.
suspend fun fetchList(owner: BillingHelper, list: List<String>, variant: Int): Any? {
    val repository = owner.service.billingService
    return when (variant) {
        // Both queries run on the IO dispatcher, so the calling thread is never blocked by the
        // repository call.
        0, 1 -> withContext(Dispatchers.IO) {
            repository.queryInAppProductDetails(list)
        }
        else -> withContext(Dispatchers.IO) {
            repository.querySubsProductDetails(list)
        }
    }
}

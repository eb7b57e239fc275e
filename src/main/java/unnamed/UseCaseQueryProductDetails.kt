package unnamed

/**
 * Queries the details of the product ids a billing screen asks for (TaskSuspendLambda kind 1 runs it
 * on the IO dispatcher): in-app and consumable ids as in-app products, subscription ids as
 * subscriptions.
 */
class UseCaseQueryProductDetails(private val billing: BillingManager) {
    /**
     * ErrorResult when the client is not ready or a query throws, EmptyResult when no id is given,
     * otherwise SuccessResult with the in-app details followed by the subscription details. The sale
     * dialog queries right after connect(), whose result comes later, so the client gets up to 5 s
     * to become ready.
     */
    suspend fun query(inAppIds: List<String>, subscriptionIds: List<String>, consumableIds: List<String>): UseCaseResult {
        kotlinx.coroutines.withTimeoutOrNull(5000L) { while (!billing.billingClient.isReady) kotlinx.coroutines.delay(20L) }
        if (!billing.billingClient.isReady) return ErrorResult("Play Billing not ready.")
        val inAppOrConsumable = inAppIds + consumableIds
        if (inAppOrConsumable.isEmpty() && subscriptionIds.isEmpty()) return EmptyResult
        return try {
            val inApp = if (inAppOrConsumable.isEmpty()) emptyList() else billing.queryInAppProductDetails(inAppOrConsumable).orEmpty()
            val subs = if (subscriptionIds.isEmpty()) emptyList() else billing.querySubsProductDetails(subscriptionIds).orEmpty()
            SuccessResult(inApp + subs)
        } catch (exception: Exception) {
            ErrorResult(exception.localizedMessage ?: "Unknown error")
        }
    }
}

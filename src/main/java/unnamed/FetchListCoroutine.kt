/*
 * Queries in-app product details for case 0 and subscription details for any other index,
 * returning the raw result.
 */
package unnamed

suspend fun fetchListCoroutine(caseIndex: Int, repository: BillingForwarder, items: List<String>): Any? {
    return when (caseIndex) {
        0 -> repository.billingService.queryInAppProductDetails(items)
        else -> repository.billingService.querySubsProductDetails(items)
    }
}

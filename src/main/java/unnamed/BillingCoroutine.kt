/*
 * Extension functions that run billing, LinkedIn sign-in and window-layout work on coroutines.
 * launchPurchase runs the purchase flow off the main thread and reports only errors.
 * fetchProductDetails checks readiness and input, admits one fetch at a time through a mutex, and
 * replaces a shared cache on success. collectPurchases queries in-app and subscription purchases
 * side by side, fetches details only for types with purchases, acknowledges pending purchases, and
 * then maps everything to items. layoutInfoFlow turns backend listener callbacks into a Flow
 * through a bounded channel and unregisters when collection ends.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.talsania.aiassistant.utils.thirdpartylogin.LinkedInAuthorizationActivity
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal suspend fun BillingHelper2.launchPurchase(
    activity: Activity,
    productId: String,
    offerId: String?,
    listener: PurchaseListener
) {
    val processor = purchaseFlowProcessor
    val result = withContext(Dispatchers.Default) {
        processor.startPurchaseFlow(activity, productId, offerId)
    }

    // Only an ErrorResult reaches the listener; loading and success results return here without
    // any listener call.
    when (result) {
        is LoadingResult -> {}
        is ErrorResult -> listener.onError(result.message)
        is SuccessResult -> { }
    }
}

// The profile (variant 0) and email (variant 1) requests of LinkedInFetchCoroutine for an access token.
internal fun LinkedInAuthorizationActivity.fetchLinkedInCredential(accessToken: String): LinkedInCredential =
    LinkedInCredential(LinkedInFetchCoroutine(this, accessToken, null, 0).invokeSuspend(Unit) as CredentialResult?)

/**
 * Unlike fetchLinkedInCredential, the raw invokeSuspend result is returned untyped, with no cast
 * or wrapping.
 */
internal fun LinkedInAuthorizationActivity.fetchLinkedInToken(accessToken: String): Any? =
    LinkedInFetchCoroutine(this, accessToken, null, 1).invokeSuspend(Unit)

// Both requests run in parallel; the second result is stored on the first.
internal suspend fun LinkedInAuthorizationActivity.linkedInAuthTokenCoroutine(code: String, coroutineScope: CoroutineScope): LinkedInCredential {
    // Both deferreds start before either is awaited, which lets them overlap; they belong to the
    // given scope, not to this suspend call.
    val credential = coroutineScope.async {
        fetchLinkedInCredential(code)
    }

    val credentialDeferred = coroutineScope.async {
        fetchLinkedInToken(code)
    }

    val result = credential.await()
    // If the token request throws, this await rethrows and the already fetched credential is not
    // returned.
    result.token = credentialDeferred.await()
    return result
}


internal suspend fun BillingHelper.fetchProductDetails(
    ids: List<String>,
    subscriptionIds: List<String>,
    inAppIds: List<String>
): ProductDetailsResult {
    val cachedProductDetails = cachedProductDetails
    val fetchMutex = fetchMutex
    val service = service

    // Readiness and empty input are checked before tryLock, so these early returns never hold the
    // mutex.
    if (!service.billingService.billingClient.isReady()) {
        service.trackEvent(ResponseCode.CONNECTION_INVALID)
        return ErrorResult(
            message = "Play Billing not ready. Try again."
        )
    }

    if (ids.isEmpty() && subscriptionIds.isEmpty() && inAppIds.isEmpty()) {
        service.trackEvent(ResponseCode.USER_QUERY_LIST_EMPTY)
        return ErrorResult(
            message = "No product IDs provided."
        )
    }

    // Another fetch is already running.
    if (!fetchMutex.tryLock()) {
        // tryLock does not suspend, so a concurrent caller gets LoadingResult at once instead of
        // waiting its turn.
        return LoadingResult
    }

    service.trackEvent(ResponseCode.FETCHING_PRODUCTS)
    // runCatching turns a failing query into a Result, so the unlock below still runs on failure.
    val result = runCatching {
        coroutineScope {
            queryProductDetails(ids, subscriptionIds, inAppIds)
        }
    }
    // On success the cache is cleared and refilled, so it holds only the latest list; on failure
    // it keeps its old contents.
    val productDetailsResult = result.fold(
        onSuccess = { productList ->
            cachedProductDetails.clear()
            cachedProductDetails.addAll(productList)
            service.trackEvent(ResponseCode.FETCHING_PRODUCTS_SUCCESS)

            SuccessResult(productList)
        },
        onFailure = { error ->
            service.trackEvent(ResponseCode.FETCHING_PRODUCTS_FAILED)

            ErrorResult("Failed to fetch product details: ${error.message}")
        }
    )
    fetchMutex.unlock()
    return productDetailsResult
}


internal suspend fun PurchaseManager.collectPurchases(coroutineScope: CoroutineScope): List<Any> {
    val inAppDeferred = coroutineScope.async { queryPurchases(PurchaseType.inapp) }
    val subsDeferred = coroutineScope.async { queryPurchases(PurchaseType.subs) }

    // Both queries are already running, so awaiting in-app first does not delay the subscription
    // query.
    val inAppPurchases = inAppDeferred.await()
    val subsPurchases = subsDeferred.await()

    val inAppProductIds = inAppPurchases.flatMap { purchase -> purchase.products }
    val subsProductIds = subsPurchases.flatMap { purchase -> purchase.products }

    // Product details are only queried for product types that have purchases.
    val inAppDetailsDeferred = inAppProductIds.takeIf { it.isNotEmpty() }?.let { productIds ->
        coroutineScope.async { queryProductDetails(productIds, PurchaseType.inapp) }
    }
    val subsDetailsDeferred = subsProductIds.takeIf { it.isNotEmpty() }?.let { productIds ->
        coroutineScope.async { queryProductDetails(productIds, PurchaseType.subs) }
    }

    // A type with no purchases has a null deferred, which becomes an empty details list.
    val inAppDetails = inAppDetailsDeferred?.await() ?: emptyList()
    val subsDetails = subsDetailsDeferred?.await() ?: emptyList()

    // Acknowledgement finishes before mapping starts; it receives subscriptions first, then in-app
    // purchases.
    checkForAcknowledgements(subsPurchases + inAppPurchases)

    val inAppItems = inAppPurchases.flatMap { purchase ->
        mapPurchase(purchase, inAppDetails, PurchaseType.inapp)
    }
    val subsItems = subsPurchases.flatMap { purchase ->
        mapPurchase(purchase, subsDetails, PurchaseType.subs)
    }
    // Subscription items come before in-app items, and one purchase may yield several items
    // through flatMap.
    return subsItems + inAppItems
}

/**
 * The flow is cold, so each collector registers its own listener with the backend.
 */
internal fun LayoutInfoTracker.layoutInfoFlow(activity: Activity): Flow<LayoutInfo> = flow {
    val backend = backend

    //listener for changes in activity layout
    val channel = Channel<LayoutInfo>(
        capacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // With capacity 10 and DROP_OLDEST, sends to the channel never suspend; a slow collector sees
    // only the newest 10 layouts.
    val listener = WindowLayoutInfoConsumer(channel, 0)
    backend.addListener(
        activity,
        Executor2(2),
        listener
    )

    // The loop ends only when the channel closes or the collector is cancelled; finally then
    // removes the listener in either case.
    try {
        for (layoutInfo in channel) {
            emit(layoutInfo)
        }
    } finally {
        backend.removeListener(listener)
    }
}

internal suspend fun PurchaseManager.checkForAcknowledgements(
    unacknowledgedForLifetimePurchases: List<Purchase>
) {
    val service = service
    val unacknowledgedPurchases = unacknowledgedForLifetimePurchases.filter { purchase ->
        !purchase.isAcknowledged
    }
    // The count is logged even when it is zero.
    Log.i(
        "BillingManager",
        "BillingService: checkForAcknowledgements: ${unacknowledgedPurchases.size} purchase(s) needs to be acknowledge"
    )

    // The event and the acknowledgement run only when at least one purchase is unacknowledged.
    if(unacknowledgedPurchases.isNotEmpty()) {
        service.trackEvent(ResponseCode.CONSOLE_PURCHASE_ACKNOWLEDGEMENT_CHECK)
        withContext(Dispatchers.IO) {
            service.acknowledgePurchases(unacknowledgedPurchases)
        }
    }
}

/** The purchase coroutine BillingHelper2.launchPurchase starts; without an activity it does nothing. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun BillingCoroutine(
    helper: BillingHelper2,
    activity: Activity?,
    productId: String,
    planId: String?,
    listener: PurchaseListener,
    completion: kotlin.coroutines.Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    if (activity != null) helper.launchPurchase(activity, productId, planId, listener)
}

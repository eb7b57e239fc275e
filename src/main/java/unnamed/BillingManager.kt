/*
 * Wraps a Play Billing client to fetch in-app and subscription product details and the user's
 * owned purchases, using the billing library's suspending extensions. Each query method follows
 * the same order. It records a fetching event in state, awaits the client, then records a success
 * or failed event depending on whether the response code is OK, logs the outcome, and returns the
 * library's list unchanged. All four queries share the single state field, so overlapping calls
 * overwrite each other's events and state reflects only the latest step. The class never opens a
 * connection itself.
 */
package unnamed

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

class BillingManager(val billingClient: BillingClient) {
    /**
     * Starts at NONE. Only updateState writes it.
     */
    var state : BillingEvent = BillingEvent.NONE;
    /**
     * Builds one INAPP entry per id, so ids ["a","b"] produce a request with two products. A
     * failed query is not thrown; the caller sees it only through state and the log, and the list
     * is passed through as the library returns it, null included.
     */
    suspend fun queryInAppProductDetails(productIds: List<String>) : List<ProductDetails>?{
        updateState(BillingEvent.FETCHING_INAPP_PRODUCTS)
        val p = QueryProductDetailsParams.newBuilder()
        p.setProductList(productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(ProductType.INAPP)
                .build()
        })
        val result = billingClient.queryProductDetails(p.build())
        // Every response code other than OK, cancellations included, selects the FAILED event.
        updateState(if(result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) BillingEvent.FETCHING_INAPP_PRODUCTS_SUCCESS else BillingEvent.FETCHING_INAPP_PRODUCTS_FAILED)
        Log.i(TAG, "BillingService: queryInAppProductDetails: productType = " + ProductType.INAPP + ", ProductDetailsList: " + result.productDetailsList + ", Error: " + result.billingResult.debugMessage)
        return result.productDetailsList
    }

    /**
     * Returns purchasesList even when the response is not OK, so only state distinguishes a failed
     * query from an empty result.
     */
    suspend fun queryInAppPurchases() : List<Purchase>{
        updateState(BillingEvent.FETCHING_INAPP_PURCHASES)
        val result = billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
            .setProductType(ProductType.INAPP).build())
        updateState(if(result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) BillingEvent.FETCHING_INAPP_PURCHASES_SUCCESS else BillingEvent.FETCHING_INAPP_PURCHASES_FAILED)
        Log.i(TAG, "BillingService: queryInAppPurchases: productType = " + ProductType.INAPP + ", PurchaseList: " + result.purchasesList + ", Error: " + result.billingResult.debugMessage)
        return result.purchasesList
    }

    /**
     * Same flow as the in-app product query, with SUBS set on every product entry and the
     * subscription events recorded.
     */
    suspend fun querySubsProductDetails(productIds: List<String>) : List<ProductDetails>?{
        updateState(BillingEvent.FETCHING_SUBSCRIPTION_PRODUCTS)
        val p = QueryProductDetailsParams.newBuilder()
        p.setProductList(productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(ProductType.SUBS)
                .build()
        })
        val result = billingClient.queryProductDetails(p.build())
        updateState(if(result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) BillingEvent.FETCHING_SUBSCRIPTION_PRODUCTS_SUCCESS else BillingEvent.FETCHING_SUBSCRIPTION_PRODUCTS_FAILED)
        Log.i(TAG, "BillingService: querySubsProductDetails: productType = " + ProductType.SUBS + ", ProductDetailsList: " + result.productDetailsList + ", Error: " + result.billingResult.debugMessage)
        return result.productDetailsList
    }

    suspend fun querySubsPurchases() : List<Purchase>{
        updateState(BillingEvent.FETCHING_SUBSCRIPTION_PURCHASES)
        val result = billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
            .setProductType(ProductType.SUBS).build())
        updateState(if(result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) BillingEvent.FETCHING_SUBSCRIPTION_PURCHASES_SUCCESS else BillingEvent.FETCHING_SUBSCRIPTION_PURCHASES_FAILED)
        Log.i(TAG, "BillingService: querySubsPurchases: productType = " + ProductType.SUBS + ", PurchaseList: " + result.purchasesList + ", Error: " + result.billingResult.debugMessage)
        return result.purchasesList
    }


    /**
     * The only writer of state. Each transition is also logged at debug level.
     */
    fun updateState(value:BillingEvent){
        state = value
        Log.d(TAG, "BillingService: updateState: $value" )
    }

    companion object{
        const val TAG = "BillingManager"
    }

    /** Records [value] as the current state (updateState). */
    fun track(value: BillingEvent) = updateState(value)

    /** The latest event; its message is the error text shown after a failed purchase. */
    val status: BillingEvent get() = state
}

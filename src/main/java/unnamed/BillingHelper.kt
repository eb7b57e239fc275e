package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Play Billing for one screen (PremiumActivity, and the splash screen through ClasspathScanner
 * kind 6). connect() restores the owned purchases into the prefs, then fetches the details of the
 * ids set with updatePurchaseIds for the listener set with gateSkuInfo.
 */
class BillingHelper(private val activity: Activity) {
    private var inAppIds: List<String> = emptyList()
    private var subsIds: List<String> = emptyList()
    /** Told of each purchase the store reports as bought. */
    var purchaseListener: ((Purchase) -> Unit)? = null
    private var skuInfoListener: MultiCallback? = null
    private var onPurchased: (() -> Unit)? = null
    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener { result, purchases -> onPurchasesUpdated(result, purchases) }
        .build()
    val service = PurchaseService(BillingManager(billingClient))
    /** The details of the last successful fetch (fetchProductDetails). */
    val cachedProductDetails = ArrayList<ProductDetails>()
    /** Held while a fetch runs, so fetches do not overlap. */
    val fetchMutex = Mutex()
    private val scope = MainScope()
    private val prefs: PreferenceStore get() = AppComponent.getInstance().prefs()

    fun updatePurchaseIds(inAppIds: List<String>?, subsIds: List<String>?) {
        this.inAppIds = inAppIds ?: emptyList()
        this.subsIds = subsIds ?: emptyList()
    }

    fun gateSkuInfo(listener: MultiCallback) {
        skuInfoListener = listener
    }

    fun connect() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                scope.launch {
                    restorePurchases()
                    val result = fetchProductDetails(emptyList(), subsIds, inAppIds)
                    if (result is SuccessResult) {
                        @Suppress("UNCHECKED_CAST")
                        skuInfoListener?.onProductDetailsResponse(
                            (result.data as List<ProductDetails>).map { ProductInfo(it) }.toMutableList()
                        )
                    }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /** No owned purchase clears premium; owned ones set it and record their product ids. */
    private suspend fun restorePurchases() {
        val owned = service.billingService.querySubsPurchases() + service.billingService.queryInAppPurchases()
        prefs.setPremium(owned.isNotEmpty())
        owned.flatMap { it.products }.forEach { prefs.addPurchase(it) }
    }

    /** ids are queried both as subscriptions and as in-app products. */
    suspend fun queryProductDetails(ids: List<String>, subs: List<String>, inApp: List<String>): List<ProductDetails> {
        val manager = service.billingService
        val subsDetails = (ids + subs).takeIf { it.isNotEmpty() }?.let { manager.querySubsProductDetails(it) } ?: emptyList()
        val inAppDetails = (ids + inApp).takeIf { it.isNotEmpty() }?.let { manager.queryInAppProductDetails(it) } ?: emptyList()
        return subsDetails + inAppDetails
    }

    /** Starts the store's purchase flow; [onSuccess] runs once the store reports the purchase. */
    fun launchPurchase(activity: Activity, productId: String, offerToken: String, onSuccess: () -> Unit) {
        val details = cachedProductDetails.first { it.productId == productId }
        onPurchased = onSuccess
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details).setOfferToken(offerToken).build()
            )
        ).build()
        billingClient.launchBillingFlow(activity, params)
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases.isNullOrEmpty()) return
        for (purchase in purchases) {
            purchaseListener?.invoke(purchase)
            purchase.products.forEach { prefs.addPurchase(it) }
        }
        prefs.setPremium(true)
        scope.launch { service.acknowledgePurchases(purchases.filter { !it.isAcknowledged }) }
        onPurchased?.invoke()
    }

    /** The details of [ids] in one [category] (ProductDetailsFetcher). */
    suspend fun queryProductDetails(ids: List<String>, category: ProductCategory): List<ProductDetails> =
        (if (category == ProductCategory.subs) service.billingService.querySubsProductDetails(ids)
        else service.billingService.queryInAppProductDetails(ids)) ?: emptyList()

    companion object {
        /** A product without subscription offers as one entry (ProductDetailsFetcher). */
        fun mapProductDetails(helper: BillingHelper, details: ProductDetails): ProductDetails2 =
            ProductDetails2(details.productId, null, details.title, ProductCategory.inapp, emptyList())
    }
}

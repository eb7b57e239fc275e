package unnamed

import com.android.billingclient.api.BillingClient

/** Play product type; the names are the store's own type strings. */
@Suppress("EnumEntryName")
enum class PurchaseType(val productType: String) {
    inapp(BillingClient.ProductType.INAPP),
    subs(BillingClient.ProductType.SUBS)
}

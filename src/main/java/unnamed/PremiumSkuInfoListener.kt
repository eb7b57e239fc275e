package unnamed

import com.talsania.aiassistant.ui.activities.PremiumActivity

/** Takes the fetched plans into the premium screen; the list replaces the one shown before. */
class PremiumSkuInfoListener(val activity: PremiumActivity) {
    fun onProductDetailsResponse(productDetails: MutableList<ProductInfo>) {
        activity.plans.clear()
        activity.plans.addAll(productDetails)
    }
}

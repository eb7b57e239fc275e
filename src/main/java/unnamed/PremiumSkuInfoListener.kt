package unnamed

import com.talsania.aiassistant.ui.activities.PremiumActivity

/**
 * Takes the fetched plans into the premium screen; the list replaces the one shown before. Only
 * then does the buy button buy the selected plan (PremiumActivityAction 1).
 */
class PremiumSkuInfoListener(val activity: PremiumActivity) {
    fun onProductDetailsResponse(productDetails: MutableList<ProductInfo>) {
        activity.plans.clear()
        activity.plans.addAll(productDetails)
        ViewUtils2.setClickListener(activity.binding.btnBuy) { PremiumActivityAction(activity, 1).invoke() }
    }
}

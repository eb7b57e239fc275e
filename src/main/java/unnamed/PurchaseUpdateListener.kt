package unnamed

import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.talsania.aiassistant.ui.dialogs.DialogSaleInAppPurchase

/**
 * The sale dialog's product-details listener (kind 15; TaskSuspendLambda kind 1 tells it the query
 * outcome on the main thread). The details replace the dialog's plans, the weekly sale becomes the
 * selected plan with its price in txtNowPrice next to the struck-through regular weekly price, the
 * prices take the loading animation's place, and only then does the buy button start a purchase.
 */
class PurchaseUpdateListener(private val dialog: DialogSaleInAppPurchase, private val kind: Int) : ProductDetailsListener {
    override fun onProductDetails(details: List<*>) {
        val products = details.filterIsInstance<ProductDetails>()
        // Replaced, not appended to, so repeated loads do not duplicate plans.
        dialog.plans.clear()
        products.forEach { dialog.plans.add(ProductInfo(it)) }
        if (!dialog.isAdded || dialog.view == null) return
        val binding = dialog.binding
        for (product in products) {
            // The first pricing phase of the first offer; a product without one shows no price.
            val price = product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                ?.firstOrNull()?.formattedPrice ?: continue
            when (product.productId) {
                "com.talsania.aianywhere.weekly" -> binding.tvRootPrice.text = price
                "com.talsania.aianywhere.weeklysale" -> {
                    dialog.selectedPlan = dialog.plans.first { it.productId == product.productId }
                    binding.txtNowPrice.text = price
                }
            }
        }
        ViewUtils2.hide(binding.loading)
        ViewUtils2.show(binding.layoutTextPrice)
        // Both the buy button and the weekly plan buy the selected plan (PurchaseDialogAction 3).
        ViewUtils2.onSingleClick(binding.btnBuy) { PurchaseDialogAction(dialog, 3)() }
        ViewUtils2.onSingleClick(binding.pKWeekPlanNoTrial) { PurchaseDialogAction(dialog, 3)() }
    }

    /** The query failed: the dialog keeps its loading state and no purchase can start. */
    override fun onError(message: String) {
        Log.e("DialogSaleInAppPurchase", message)
    }
}

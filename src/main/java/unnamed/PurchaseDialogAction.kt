/*
 * Runs one action of the sale purchase dialog, chosen by mode. Modes 0 and 1 dismiss the dialog.
 * Mode 2 creates a BillingHelper2 from the dialog's context and returns it. Mode 3 and every other
 * mode start the purchase flow and return Unit.
 */
package unnamed

import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.dialogs.DialogSaleInAppPurchase

class PurchaseDialogAction(private val dialog: DialogSaleInAppPurchase, private val mode: Int) : () -> Any? {
    override fun invoke() : Any? = when (mode) {
        0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> BillingHelper2(dialog.requireContext())
            // If the user isn't premium and a plan is selected, this logs the flash-sale event for
            // that product id and buys the plan. With no plan selected it does nothing. A premium
            // user gets a throttled toast instead.
            3 ->  {
                    val diComponent = dialog.diComponent
                    val subscriptionHelper = diComponent.preferences()
                    if (!subscriptionHelper.isPremium()) {
                        val currentSelectedInApp = dialog.selectedPlan
                        if (currentSelectedInApp != null) {
                            if (currentSelectedInApp.productId == "com.talsania.aianywhere.weeklyflashsale") {
                                Analytics.logEvent("open_popup_purchase_weekly_flash_sale")
                            }
                            dialog.purchaseSelectedPlan()
                        }
                    } else {
                        ActivityUtils.showToastThrottled30s(dialog.requireContext(), dialog.getString(R.string.you_are_already_a_premium_member))
                    }
                    Unit
                }
        else -> {
            val diComponent = dialog.diComponent
            val subscriptionHelper = diComponent.preferences()
            if (!subscriptionHelper.isPremium()) {
                val currentSelectedInApp = dialog.selectedPlan
                if (currentSelectedInApp != null) {
                    if (currentSelectedInApp.productId == "com.talsania.aianywhere.weeklyflashsale") {
                        Analytics.logEvent("open_popup_purchase_weekly_flash_sale")
                    }
                    dialog.purchaseSelectedPlan()
                }
            } else {
                ActivityUtils.showToastThrottled30s(dialog.requireContext(), dialog.getString(R.string.you_are_already_a_premium_member))
            }
            Unit
        }
    }
}

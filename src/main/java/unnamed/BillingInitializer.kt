package unnamed

import com.android.billingclient.api.BillingClient

/**
 * Builds BillingHelper2's collaborators on first access; index picks which: 0 BillingManager on the
 * client, 1 BillingForwarder, 2 ConnectionManager, 3 PurchaseService, 4 PurchaseProcessor,
 * 5 PurchaseManager.
 */
class BillingInitializer(val helper: BillingHelper2, val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> BillingManager(helper.billingClient.value as BillingClient)
        1 -> BillingForwarder(helper.connection())
        2 -> ConnectionManager(ConnectionManager.Connector(ConnectionManager.ClientManager(helper.billingClient.value as BillingClient)))
        3 -> PurchaseService(helper.connection())
        4 -> PurchaseProcessor(helper.billingLogic.value as BillingForwarder)
        else -> PurchaseManager(helper.billingInterface.value as PurchaseService)
    }
}

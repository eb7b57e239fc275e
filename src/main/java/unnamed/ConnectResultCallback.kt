package unnamed

import com.android.billingclient.api.BillingResult

/**
 * Result of BillingHelper2.connect (mode 0): a failed connect reaches the purchase listener as an
 * error; a ready client passes a message.
 */
class ConnectResultCallback(val helper: BillingHelper2, val mode: Int) : (Boolean, BillingResult?) -> Unit {
    override fun invoke(connected: Boolean, result: BillingResult?) {
        if (connected) helper.purchaseListener?.onMessage("Billing client connected")
        else helper.purchaseListener?.onError(result?.debugMessage ?: "Billing client not connected")
    }
}

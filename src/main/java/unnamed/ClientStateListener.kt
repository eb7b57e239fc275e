package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Listener for startConnection. The client manager gets CONNECTED, CONNECTION_FAILED or DISCONNECTED,
 * and onResult gets whether setup succeeded with the result. mode is the caller's tag (15: connect).
 */
class ClientStateListener(
    val mode: Int,
    val clientManager: ConnectionManager.ClientManager,
    val onResult: (Boolean, BillingResult?) -> Unit
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val ok = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        clientManager.setState(if (ok) ConnectionState.CONNECTED else ConnectionState.CONNECTION_FAILED)
        onResult(ok, billingResult)
    }

    override fun onBillingServiceDisconnected() {
        clientManager.setState(ConnectionState.DISCONNECTED)
        onResult(false, null)
    }
}

package unnamed

import android.util.Log
import com.android.billingclient.api.BillingClient

/**
 * Connection bookkeeping for BillingHelper2.connect: isConnecting guards against a second connect,
 * connector reports states and holds the client.
 */
class ConnectionManager(val connector: Connector) {
    var isConnecting = false

    /** Reports connection states; billingManager owns the client and its current state. */
    class Connector(val billingManager: ClientManager) {
        var lastReported: ConnectionState? = null

        fun notifyState(state: ConnectionState) {
            lastReported = state
            Log.d(BillingManager.TAG, "BillingConnection: $state")
        }
    }

    /** The billing client with its connection state. */
    class ClientManager(val client: BillingClient) {
        var state: ConnectionState = ConnectionState.DISCONNECTED
            private set

        fun setState(state: ConnectionState) {
            this.state = state
            Log.d(BillingManager.TAG, "BillingClient state: $state")
        }
    }
}

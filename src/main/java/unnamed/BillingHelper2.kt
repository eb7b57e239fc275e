package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity

class BillingHelper2(context: Context) {
    var pendingPurchase: PurchaseSession? = null
    var purchaseListener: PurchaseListener? = null

    /**
     * Main-dispatcher scope with immediate dispatch; purchase coroutines are launched here.
     */
    val scope: CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Main.immediate
    )

    val resultCallback = ResultCallback2(this, 6)
    /**
     * Each collaborator is built on first access under a lock, and the index picks which one.
     */
    val billingClient = LazyFactory.lazySynchronized(ContextInitializer(4, context, this))
    val billingManager = LazyFactory.lazySynchronized(BillingInitializer(this, 0))
    val billingLogic = LazyFactory.lazySynchronized(BillingInitializer(this, 1))
    val billingService = LazyFactory.lazySynchronized(BillingInitializer(this, 2))
    val billingInterface = LazyFactory.lazySynchronized(BillingInitializer(this, 3))
    val billingRepository = LazyFactory.lazySynchronized(BillingInitializer(this, 4))
    val requestCoordinator = LazyFactory.lazySynchronized(BillingInitializer(this, 5))

    val pendingRequests = ArrayList<Any?>()
    val activeRequests = ArrayList<String>()
    val queuedRequests = ArrayList<Any?>()

    fun connection(): BillingManager = billingManager.value as BillingManager
    fun getConnection(): BillingManager = connection()

    fun launchPurchase(
        activity: FragmentActivity?,
        productId: String,
        planId: String,
        listener: PurchaseListener
    ) {
        purchaseListener = listener
        SharedHelpers.launchDefault(
            scope,
            null,
            BillingCoroutine(
                this,
                activity,
                productId,
                planId,
                listener,
                null
            ),
            3
        )
    }

    /**
     * Reports true at once if the client is already ready. Reports false while another connect is
     * running. Otherwise it starts a new connection and reports through the client listener.
     */
    fun connect() {
        val manager = billingService.value as ConnectionManager
        val onResult = ConnectResultCallback(this, 0)
        val connector = manager.connector
        if (connector.billingManager.client.isReady) {
            connector.notifyState(ConnectionState.ALREADY_CONNECTED)
            onResult.invoke(true, null)
            return
        }
        if (manager.isConnecting) {
            connector.notifyState(ConnectionState.CONNECTING_IN_PROGRESS)
            onResult.invoke(false, null)
            return
        }
        manager.isConnecting = true
        val clientManager = connector.billingManager
        clientManager.setState(ConnectionState.CONNECTING)
        clientManager.client.startConnection(ClientStateListener(15, clientManager, onResult))
        // The flag is cleared as soon as startConnection returns, before the listener reports.
        manager.isConnecting = false
    }
}

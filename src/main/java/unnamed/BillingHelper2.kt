package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity

/** callerScope: the caller's own scope (DialogSaleInAppPurchase passes its lifecycleScope); purchases run in [scope]. */
class BillingHelper2(context: Context, @Suppress("UNUSED_PARAMETER") callerScope: kotlinx.coroutines.CoroutineScope? = null) {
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

    val purchaseFlowProcessor by lazy { PurchaseFlowProcessor(connection()) }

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

    /** Told (key, flag) results through CallbackDispatcher2 kind 0; none is set by default. */
    var writer: KeyResultWriter? = null

    private val config = Config(Defaults(""))

    /** The helper's configuration; its default key stands in for a result with no key. */
    fun config(): Config = config

    fun interface KeyResultWriter {
        fun onResult(key: String, value: Boolean)
    }

    class Defaults(val key: String)

    class Config(val defaults: Defaults)

    /** Product ids the product-details query asks for, by type (DialogSaleInAppPurchase fills them before connect()). */
    val inAppIds = ArrayList<String>()
    val subscriptionIds = ArrayList<String>()
    val consumableIds = ArrayList<String>()

    /** The product-details query over those ids (TaskSuspendLambda kind 1). */
    val productDetailsUseCase = lazy { UseCaseQueryProductDetails(connection()) }

    /** The purchase query (TaskSuspendLambda kind 2 runs it to refresh the premium flag). */
    val queryPurchasesUseCase = lazy { UseCaseQueryPurchases(connection(), requestCoordinator.value as PurchaseManager) }

    /** The product-list callback a screen sets before connect() (DialogSaleInAppPurchase: ProductsCallback(17)); none by default. */
    var productsCallback: ((List<*>) -> Unit)? = null
}

/*
 * Runs many unrelated suspending bodies through one continuation type: `kind` picks the body in
 * `invokeSuspend`, `target` and `payload` carry the captured values, and `label` records which
 * suspension point a resume lands on. Most bodies follow the same shape. At label 0 the body
 * checks the incoming result, sets the next label, and calls a suspending function with `this` as
 * its continuation. If that call returns COROUTINE_SUSPENDED, the body returns it at once, and the
 * later resume re-enters the same method in the matching label branch with the awaited value. Each
 * `invoke` goes through `create`, so every run starts from a fresh instance at label 0 (kind 17
 * keeps its label) rather than from a half-finished state. The bodies cover sign-in, billing
 * queries, account calls, flow and channel forwarding, DataStore edits and reads, OCR languages,
 * session settings, native ad views and an actor message loop.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.OutcomeReceiver
import android.util.Log
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.datas.models.ReqChangeNameUser
import com.talsania.aiassistant.datas.models.ReqLoginGoogle
import com.talsania.aiassistant.datas.models.ReqUpdatePassword
import com.talsania.aiassistant.datas.models.ResChangeNameUser
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.activities.SplashScreenActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.internal.Preconditions
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import org.json.JSONException
import org.json.JSONObject

/**
 * Suspending lambda whose body is selected by [kind]; [label] holds the resume state.
 */
class TaskSuspendLambda private constructor(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
    @JvmField val payload: Any?,
    @JvmField var label: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>?) -> Any? {

    /**
     * General form: the caller supplies target, payload and kind, and label starts at 0 so the
     * body runs from its first step.
     */
    constructor(target: Any?, payload: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, target, payload, 0, completion)

    /**
     * Kind 17 form used for native ad updates. The label passed in is kept as is, and
     * `updateNativeAd` accepts a null ad in `target`.
     */
    constructor(target: Any?, holder: NativeAdViewHolder, label: Int, completion: Continuation<Any?>?) :
        this(17, target, holder, label, completion)

    /**
     * Form with no target. Kinds that need a target get it afterwards from the value passed to
     * `create`. Kind 20 uses only its payload, and kind 22 gets the purchase use case as payload
     * from `runBillingRefresh`.
     */
    constructor(payload: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, null, payload, 0, completion)

    /**
     * Kind 8 form: the function is stored as `target` and cast to SuspendLambda, so any function
     * passed here must be a SuspendLambda instance or the cast throws.
     */
    constructor(
        function: (Any?, Continuation<Any?>?) -> Any?,
        holder: ValueHolder,
        completion: Continuation<Any?>?,
    ) : this(8, function as SuspendLambda, holder, 0, completion)

    /**
     * Entry used by the coroutine machinery for a new run. It forwards to the private `create`
     * with this instance's own kind, so the copy always runs the same body.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Any?> = create(value, completion as Continuation<Any?>?, kind)

    /**
     * Copies the captured fields into a new instance, per kind. Kinds 0–4, 10–16 and 19 copy
     * `target` and `payload` and ignore `value`. Kind 8 copies the function and holder, kind 17
     * also copies `label`, and kind 20 copies only the payload. Kinds 5, 6, 7, 9, 18 and 21, and
     * any unlisted kind, take `value` as the new `target`. For example, a kind 5 copy created with
     * a ProducerScope gets that scope as `target` for `collectChannelFlow`.
     */
    private fun create(value: Any?, completion: Continuation<Any?>?, kind: Int): Continuation<Any?> = when (kind) {
        8 -> TaskSuspendLambda(
            target as (Any?, Continuation<Any?>?) -> Any?,
            payload as ValueHolder,
            completion,
        )
        17 -> TaskSuspendLambda(target, payload as NativeAdViewHolder, label, completion)
        20 -> TaskSuspendLambda(payload, completion, 20)
        // `target` is assigned after construction because these kinds receive their target only
        // when invoked, not when built.
        5, 6, 7, 9, 18, 21 -> TaskSuspendLambda(payload, completion, kind).also { it.target = value }
        0, 1, 2, 3, 4, 10, 11, 12, 13, 14, 15, 16, 19 -> TaskSuspendLambda(target, payload, completion, kind)
        else -> TaskSuspendLambda(payload, completion, 22).also { it.target = value }
    }

    /**
     * Starts a run at once: builds a fresh copy bound to `p2` and drives its first step with Unit
     * as the result. It returns either the body's final value or COROUTINE_SUSPENDED; later
     * resumes go straight to the copy's `invokeSuspend`.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? =
        (create(p1, p2) as TaskSuspendLambda).invokeSuspend(Unit)

    /**
     * Each resume comes back through here, so the body must rely on `label` alone to tell where to
     * continue. Any kind not listed falls through to the purchase query, which is how kind 22 from
     * `create` reaches it.
     */
    override fun invokeSuspend(result: Any?): Any? = when (kind) {
        0 -> runAuthentication(result)
        1 -> runLoadBilling(result)
        2 -> runBillingRefresh(result)
        3 -> runChangeName(result)
        4 -> runUpdatePassword(result)
        5 -> collectChannelFlow(result)
        6 -> collectFlowOperator(result)
        7 -> runMigrations(result)
        8 -> invokeWithValue(result)
        9 -> produceChannel(result)
        10 -> startSessions(result)
        11 -> recognizeText(result)
        12 -> collectActivityState(result)
        13 -> loadBitmapFromUrl(result)
        14 -> runDataStoreEdit(result)
        15 -> queryValue(result)
        16 -> writeUri(result)
        17 -> updateNativeAd(result)
        18 -> fetchSessionSettings(result)
        19 -> updateDataOnForeground(result)
        20 -> drainChannel(result)
        21 -> emitValue(result)
        else -> runQueryPurchases(result)
    }

    /**
     * Awaits the sign-in result for the intent data in `payload`. When it carries an account, the
     * body starts the Google login request on the view model. A missing intent or a null account
     * ends with Unit and changes nothing.
     */
    private fun runAuthentication(result: Any?): Any? {
        val activity = target as AuthenticationActivity
        val signInResult: Any?
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val signInHelper = activity.googleSignInHelper.value as GoogleSignInHelper
                // Returning here happens before `label` changes, so no suspension is left pending.
                val data = (payload as ActivityResultData).data ?: return Unit
                // `label` is set before the call, so a suspended sign-in resumes in branch 1 with
                // its result.
                label = 1
                signInResult = signInHelper.getSignInResult(data, this)
                if (signInResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                CoroutineResults.throwOnFailure(result)
                signInResult = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val account = (signInResult as SignInResult).data
        if (account != null) {
            val viewModel = activity.getViewModel() as ChatRepository
            val idToken = account.idToken
            val googleUserId = account.googleUserId
            // The loading flag is raised before the login task is launched.
            viewModel.isLoading.setValue(true)
            val request = ReqLoginGoogle(idToken, googleUserId, viewModel.param1, viewModel.param2)
            // Fire-and-forget: the login task runs in the view model's scope and this body returns
            // Unit without waiting for it.
            CoroutineBuilders.launch(viewModel.scope, null, GoogleLoginTask(viewModel, request, null), 3)
        }
        return Unit
    }

    /**
     * Queries product details for the three ID groups on the background I/O dispatcher, then
     * routes the outcome. An empty result does nothing, success passes the list to the listener,
     * and an error passes its message.
     */
    private fun runLoadBilling(result: Any?): Any? {
        val listener = payload as ProductDetailsListener
        val manager = target as BillingHelper2
        val response: Any?
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                // The use case and all three ID lists are read here, before the context switch,
                // and captured by the query lambda.
                val useCase = manager.productDetailsUseCase.value
                val inAppProductIds = manager.inAppIds
                val subscriptionProductIds = manager.subscriptionIds
                val consumableProductIds = manager.consumableIds
                label = 1
                val query: suspend CoroutineScope.() -> Any? = {
                    useCase.query(inAppProductIds, subscriptionProductIds, consumableProductIds)
                }
                // `withContext` receives `this` as its continuation. If the query has to wait, its
                // result later arrives in branch 1 as `result`.
                response = CoroutineBuilders.withContext(BackgroundDispatchers.io, query, this)
                if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                CoroutineResults.throwOnFailure(result)
                response = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        when (val outcome = response as UseCaseResult) {
            is EmptyResult -> Unit
            is SuccessResult -> listener.onProductDetails(outcome.data as List<*>)
            is ErrorResult -> listener.onError(outcome.message)
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Runs a kind 22 lambda (the purchase query below) on the I/O dispatcher, then stores the
     * premium flag and purchased product IDs through the splash activity's preferences.
     */
    private fun runBillingRefresh(result: Any?): Any? {
        val listener = payload as SplashBillingListener
        val response: Any?
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val useCase = (target as BillingHelper2).queryPurchasesUseCase.value
                label = 1
                // The nested lambda has the use case as payload and kind 22, so `invokeSuspend`
                // routes it to `runQueryPurchases`.
                response = CoroutineBuilders.withContext(
                    BackgroundDispatchers.io,
                    TaskSuspendLambda(useCase, null, 22),
                    this,
                )
                if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                CoroutineResults.throwOnFailure(result)
                response = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        when (val outcome = response as UseCaseResult) {
            is EmptyResult -> Unit
            is SuccessResult -> {
                val purchaseDetails = outcome.data as List<*>
                val activity: BaseActivity<*, *> = listener.activity as SplashScreenActivity
                // An empty list clears premium. With two purchases, premium is set true and
                // `addPurchase` runs twice, once per product ID. Existing stored IDs are not
                // removed here.
                if (purchaseDetails.isEmpty()) {
                    activity.getDataManager().getPrefs().setPremium(false)
                } else {
                    activity.getDataManager().getPrefs().setPremium(true)
                    for (purchase in purchaseDetails) {
                        activity.getDataManager().getPrefs().addPurchase((purchase as PurchaseManager.PurchasedProduct).details.productId)
                    }
                }
            }
            // A failed query leaves the stored purchase state untouched.
            is ErrorResult -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Loads the current purchases under a mutex and reports progress through billing states. It
     * returns ErrorResult if the client is not ready, EmptyResult if the mutex is already held,
     * and otherwise SuccessResult with the list or ErrorResult with the failure message.
     */
    private fun runQueryPurchases(result: Any?): Any? {
        val useCase = payload as UseCaseQueryPurchases
        val purchaseMutex = useCase.purchaseMutex
        val connection = useCase.billingConnection
        var purchases: Any? = null
        var failure: Throwable? = null
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                // The readiness check comes before `tryLock`, so a not-ready client returns
                // without ever taking the mutex.
                if (!connection.billingClient.isReady) {
                    useCase.updateState(BillingState.CONNECTION_INVALID)
                    return ErrorResult("Play Billing not ready.")
                }
                // A query already holding the mutex makes this call return EmptyResult
                // immediately, which `runBillingRefresh` treats as nothing to do.
                if (!purchaseMutex.tryLock()) {
                    return EmptyResult
                }
                useCase.updateState(BillingState.CONSOLE_PURCHASE_PROCESSING)
                try {
                    label = 1
                    val collect: suspend CoroutineScope.() -> Any? = { useCase.purchaseManager.collectPurchases(this) }
                    // Exceptions from the collection are caught and kept in `failure`, so
                    // execution still reaches the unlock below.
                    val received = CoroutineResults.coroutineScope(collect, this)
                    if (received === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    purchases = received as List<*>
                } catch (exception: Throwable) {
                    failure = exception
                }
            }
            // A collection that suspended lands here. A failed resume is caught the same way, so
            // the mutex is still released.
            1 -> {
                try {
                    CoroutineResults.throwOnFailure(result)
                    purchases = result as List<*>
                } catch (exception: Throwable) {
                    failure = exception
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached once per query that took the lock, whether collection succeeded or failed. On a
        // suspended path this runs only after the resume.
        purchaseMutex.unlock(null)
        if (failure == null) {
            useCase.updateState(BillingState.CONSOLE_PURCHASE_COMPLETED)
            return SuccessResult(purchases as List<*>)
        }
        Log.e("BillingManager", "UseCaseQueryPurchases: queryPurchases: ", failure)
        useCase.updateState(BillingState.CONSOLE_PURCHASE_FAILED)
        // A failure without a localized message is reported as "Unknown error".
        return ErrorResult(failure.localizedMessage ?: "Unknown error")
    }

    /**
     * Sends the name change request through the API service and publishes the outcome through the
     * view model's live fields. Success gives the body, or a default response if the body is null.
     * An unsuccessful response or a non-I/O exception gives `ResChangeNameUser(-1)` and clears
     * loading. Socket and other I/O errors only set the network error flag and leave loading as it
     * was.
     */
    private fun runChangeName(result: Any?): Any? {
        val viewModel = target as ChatRepository
        val networkError = viewModel.networkError
        val changeUserResult = viewModel.changeUserResult
        val isLoading = viewModel.isLoading
        when (label) {
            0 -> CoroutineResults.throwOnFailure(result)
            1 -> Unit
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val response: Any?
            if (label == 0) {
                val apiService = viewModel.chatApiService
                val request = payload as ReqChangeNameUser
                label = 1
                response = suspend {
                    apiService.changeUserName("https://api.example/aieverywhere/api/v1/user/update-info", request)
                }.startCoroutineUninterceptedOrReturn(this)
                if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else {
                CoroutineResults.throwOnFailure(result)
                response = result
            }
            val apiResponse = response as ApiResponse<*>
            // A successful response with a null body still publishes a default
            // `ResChangeNameUser`, so observers always get a value.
            if (apiResponse.isSuccessful) {
                Analytics.logEvent("adr_change_name_user_success")
                isLoading.setValue(false)
                changeUserResult.setValue(apiResponse.body() as ResChangeNameUser? ?: ResChangeNameUser())
            } else {
                isLoading.setValue(false)
                changeUserResult.setValue(ResChangeNameUser(-1))
            }
        } catch (exception: SocketException) {
            exception.printStackTrace()
            networkError.setValue(true)
        } catch (exception: IOException) {
            exception.printStackTrace()
            networkError.setValue(true)
        } catch (exception: Exception) {
            exception.printStackTrace()
            isLoading.setValue(false)
            changeUserResult.setValue(ResChangeNameUser(-1))
        }
        return Unit
    }

    /**
     * Same flow as `runChangeName`, but it sends the password request and logs a different success
     * event. The outcome is published to the same `changeUserResult`.
     */
    private fun runUpdatePassword(result: Any?): Any? {
        val viewModel = target as ChatRepository
        val networkError = viewModel.networkError
        val changeUserResult = viewModel.changeUserResult
        val isLoading = viewModel.isLoading
        when (label) {
            0 -> CoroutineResults.throwOnFailure(result)
            1 -> Unit
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val response: Any?
            if (label == 0) {
                val apiService = viewModel.chatApiService
                val request = payload as ReqUpdatePassword
                label = 1
                response = suspend {
                    apiService.updatePassword("https://api.example/aieverywhere/api/v1/user/update-password", request)
                }.startCoroutineUninterceptedOrReturn(this)
                if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else {
                CoroutineResults.throwOnFailure(result)
                response = result
            }
            val apiResponse = response as ApiResponse<*>
            if (apiResponse.isSuccessful) {
                Analytics.logEvent("adr_change_password_user_success")
                isLoading.setValue(false)
                changeUserResult.setValue(apiResponse.body() as ResChangeNameUser? ?: ResChangeNameUser())
            } else {
                isLoading.setValue(false)
                changeUserResult.setValue(ResChangeNameUser(-1))
            }
        } catch (exception: SocketException) {
            exception.printStackTrace()
            networkError.setValue(true)
        } catch (exception: IOException) {
            exception.printStackTrace()
            networkError.setValue(true)
        } catch (exception: Exception) {
            exception.printStackTrace()
            isLoading.setValue(false)
            changeUserResult.setValue(ResChangeNameUser(-1))
        }
        return Unit
    }

    /**
     * Forwards the channel flow's values into the ProducerScope that `create` placed in `target`,
     * and finishes with Unit once that forwarding returns.
     */
    private fun collectChannelFlow(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val scope = target
                val source = payload as ChannelFlow
                label = 1
                if (suspend { source.collectTo(scope as ProducerScope<Any?>) }.startCoroutineUninterceptedOrReturn(this) ===
                    COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Runs the flow operator's collection into the collector in `target`. The body ends with Unit,
     * and a failed resume rethrows in branch 1.
     */
    private fun collectFlowOperator(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val collector = target as kotlinx.coroutines.flow.FlowCollector<Any?>
                val operator = payload as FlowOperator
                label = 1
                if (suspend { operator.flowCollect(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Runs the DataStore migrations in `payload` against the initializer API in `target`,
     * suspending until all of them finish.
     */
    private fun runMigrations(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val api = target as InitializerApi
                val migrations = payload as List<DataMigration<Any?>>
                label = 1
                if (suspend { MigrationRunner.runMigrations(migrations, api) }.startCoroutineUninterceptedOrReturn(this) ===
                    COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Calls the stored function with the held value, passing `this` as its continuation, and
     * returns whatever that call returns, including COROUTINE_SUSPENDED. A later resume returns
     * the function's result unchanged.
     */
    private fun invokeWithValue(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val function = target as SuspendLambda
                val value = (payload as ValueHolder).value
                label = 1
                return (function as (Any?, Continuation<Any?>?) -> Any?).invoke(value, this)
            }
            1 -> {
                CoroutineResults.throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Produces the source's values into the ProducerScope given as `target` at creation, finishing
     * with Unit.
     */
    private fun produceChannel(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val scope = target
                val source = payload as FlowChannelSource
                label = 1
                if (suspend { source.produceTo(scope as ProducerScope<Any?>) }.startCoroutineUninterceptedOrReturn(this) ===
                    COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Decides whether to listen for app lifecycle events. It first loads the registered
     * subscribers and stops if none has data collection enabled. Otherwise it refreshes the
     * settings at label 2, then adds a lifecycle listener unless sessions are disabled.
     */
    private fun startSessions(result: Any?): Any? {
        val initializer = target as SessionsInitializer
        val settings = initializer.settings
        when (label) {
            0, 1 -> {
                val subscribers: Any?
                if (label == 0) {
                    CoroutineResults.throwOnFailure(result)
                    label = 1
                    subscribers = suspend { SessionSubscribers.getRegisteredSubscribers() }.startCoroutineUninterceptedOrReturn(this)
                    if (subscribers === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    CoroutineResults.throwOnFailure(result)
                    subscribers = result
                }
                // `none` is true for an empty map as well, so having no subscribers at all also
                // stops here.
                if ((subscribers as Map<*, *>).values.none {
                        (it as SubscriberEntry).subscriber.isDataCollectionEnabled()
                    }
                ) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                // The settings refresh happens only after the subscriber check passes, and it
                // resumes into branch 2.
                label = 2
                if (suspend { settings.updateSettings() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            2 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Local settings win, then remote, then true. For example, local null with remote false
        // gives false, and the SDK is not enabled.
        val sessionEnabled = settings.localSettings.getSessionEnabled()
            ?: settings.remoteSettings.getSessionEnabled()
            ?: true
        if (!sessionEnabled) {
            Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
        } else {
            val firebaseApp = initializer.firebaseApp
            val listener = AppLifecycleListener(8)
            // The app is checked as not deleted before the listener is added to its lifecycle
            // listeners.
            firebaseApp.checkNotDeleted()
            Preconditions.checkNotNull(listener)
            firebaseApp.lifecycleListeners.add(listener)
        }
        return Unit
    }

    /**
     * Builds the combined OCR language list once, picks the entry matching the configured language
     * and recognizer, and returns the processor's recognition result for the bitmap in `payload`.
     */
    private fun recognizeText(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val processor = target as OcrProcessor
                val language = OcrSettings.language
                val recognizer = OcrSettings.getRecognizer()
                // The list is built only while the cache is empty, and later calls reuse the
                // stored sorted list.
                if (OcrLanguages.cachedLanguages.isEmpty()) {
                    val context = OcrLanguages.context.value as Context
                    val resources = context.resources
                    val mlKitCodes = resources.getStringArray(R.array.lang_ocr_google_mlkit_code_bcp_47)
                    val mlKitNames = resources.getStringArray(R.array.lang_ocr_google_mlkit_name)
                    val mlKitLanguages = ArrayList<OcrLanguage>()
                    // The code and name arrays are read in parallel by index, so each name must
                    // have a code at the same position.
                    for ((index, name) in mlKitNames.withIndex()) {
                        // Names containing "old " or "middle ", in any letter case, are left out
                        // of the ML Kit list.
                        if (!name.contains("old ", ignoreCase = true) && !name.contains("middle ", ignoreCase = true)) {
                            val code = mlKitCodes[index]
                            val item = OcrLanguage(code, name, true, OcrRecognizer.GoogleMLKit, code)
                            mlKitLanguages.add(item)
                            // Japanese and any code containing "zh" also get a right-to-left
                            // variant. For "ja" the extra entry has code "ja:RTL" and its name
                            // ends in "(RTL)".
                            if (code == "ja" || code.contains("zh")) {
                                mlKitLanguages.add(
                                    OcrLanguage(
                                        code + ":RTL",
                                        name + "(RTL)",
                                        false,
                                        true,
                                        OcrRecognizer.GoogleMLKit,
                                        code,
                                        item.isUnrecommended,
                                    ),
                                )
                            }
                        }
                    }
                    // Only the first entry for each display name survives, and the survivors are
                    // then sorted.
                    val sortedMlKit = mlKitLanguages.distinctBy { it.displayName }.sortedWith(SortComparators(6))

                    val tesseractContext = OcrLanguages.context.value as Context
                    val tesseractResources = tesseractContext.resources
                    val tesseractCodes = tesseractResources.getStringArray(R.array.lang_ocr_tesseract_code_iso6393)
                    val tesseractDisplayCodes =
                        tesseractResources.getStringArray(R.array.lang_ocr_tesseract_display_code_iso6391)
                    val tesseractNames = tesseractResources.getStringArray(R.array.lang_ocr_tesseract_name)
                    val appContext = TesseractStorage.appContext
                    val baseDir = (appContext.value as Context).getExternalFilesDir(null)
                        ?: (appContext.value as Context).filesDir
                    // A missing tessdata directory is created. The flag is false only when it is
                    // missing and `mkdirs` fails.
                    val tessDataReady = if (!File(File(baseDir, "tesseract"), "tessdata").isDirectory) {
                        val retryDir = (appContext.value as Context).getExternalFilesDir(null)
                            ?: (appContext.value as Context).filesDir
                        File(File(retryDir, "tesseract"), "tessdata").mkdirs()
                    } else {
                        true
                    }
                    // This only reads the logger value and writes nothing.
                    if (!tessDataReady) {
                        TesseractStorage.logger.value
                    }
                    // Installed codes come from the files in tessdata with their 12-character
                    // suffix removed. For example, "eng.traineddata" becomes "eng". An unreadable
                    // directory gives an empty set.
                    val installedCodes: Set<String> = if (!tessDataReady) {
                        emptySet()
                    } else {
                        val dataDir = (appContext.value as Context).getExternalFilesDir(null)
                            ?: (appContext.value as Context).filesDir
                        // Strips the ".traineddata" suffix from each installed file name.
                        File(File(dataDir, "tesseract"), "tessdata").list(FileNameFilters(8))
                            ?.map { it.substring(0, it.length - 12) }
                            ?.toHashSet()
                            ?: emptySet()
                    }
                    // Entries run over every index of the code array, and each one is marked
                    // installed only if its code has a trained data file.
                    val tesseractLanguages = ArrayList<OcrLanguage>()
                    for (index in 0..tesseractCodes.lastIndex) {
                        val displayCode = tesseractDisplayCodes[index]
                        val name = tesseractNames[index]
                        val code = tesseractCodes[index]
                        tesseractLanguages.add(
                            OcrLanguage(displayCode, name, installedCodes.contains(code), OcrRecognizer.Tesseract, code),
                        )
                    }
                    val sortedTesseract = tesseractLanguages.sortedWith(SortComparators(11))
                    val combined = sortedMlKit.toMutableList()
                    val mlKitCodeSet = combined.map { it.code }.toSet()
                    // A Tesseract entry whose code already appears among the ML Kit entries is
                    // dropped, unless the unrecommended-items preference is on. In that case it is
                    // kept and flagged unrecommended. Entries with codes unique to Tesseract are
                    // always kept.
                    val extraLanguages = sortedTesseract.mapNotNull { item ->
                        if (mlKitCodeSet.contains(item.code)) {
                            if (PreferenceUtils.getPreferences().getBoolean("pref_enable_unrecommended_lang_items", false)) {
                                item.isUnrecommended = true
                                item
                            } else {
                                null
                            }
                        } else {
                            item
                        }
                    }
                    combined.addAll(extraLanguages)
                    // The cached list holds the ML Kit entries followed by the kept Tesseract
                    // ones, re-sorted as a whole.
                    OcrLanguages.cachedLanguages = combined.sortedWith(SortComparators(12))
                }
                // An entry matches only if its code equals the configured language and its
                // recognizer is the identical configured recognizer.
                val selected = (OcrLanguages.cachedLanguages as Iterable<*>).firstOrNull { candidate ->
                    candidate as OcrLanguage
                    candidate.code == language && candidate.recognizer === recognizer
                } as OcrLanguage?
                val bitmap = payload as Bitmap
                label = 1
                // The recognition call's value, or its suspension, is returned directly, and
                // branch 1 passes the resumed result through.
                return suspend { processor.recognize(selected!!, bitmap) }.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                CoroutineResults.throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Collects layout updates for the activity in `payload` and passes each one to the watcher.
     * The collection runs until the flow completes or the coroutine is cancelled, and then the
     * body ends with Unit.
     */
    private fun collectActivityState(result: Any?): Any? {
        val watcher = target as ActivityInfoWatcher
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val tracker = watcher.tracker
                val activity = payload as Activity
                // A layout equal to the one just before it is not passed on again.
                val flow = tracker.layoutInfoFlow(activity).distinctUntilChanged()
                val collector = kotlinx.coroutines.flow.FlowCollector<Any?> { watcher.onLayoutInfo(activity, it) }
                label = 1
                if (CoroutineResults.collect(flow, collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Downloads and decodes the image at the URL in `target`, then hands the bitmap to the
     * callback on the main dispatcher. The bitmap may be null if decoding fails. An exception
     * during the download, or one delivered when resuming at label 1, is printed, and the failure
     * callback runs on the main dispatcher at label 2.
     */
    private fun loadBitmapFromUrl(result: Any?): Any? {
        val callback = payload as (Bitmap?) -> Unit
        // `error` is set only by branches that caught an exception. Every other branch returns
        // earlier.
        val error: Exception = when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                try {
                    val connection = URL(target as String).openConnection() as HttpURLConnection
                    connection.doInput = true
                    connection.connect()
                    val bitmap = BitmapFactory.decodeStream(connection.inputStream)
                    // `label` changes only after the download and decode succeed, so an exception
                    // before this point is still handled as a label 0 failure.
                    label = 1
                    if (CoroutineBuilders.withContext(
                            Dispatchers.Main,
                            CallbackLambda(callback, bitmap, null, 2),
                            this,
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } catch (exception: Exception) {
                    exception
                }
            }
            // An exception carried by the main-thread callback's resume is turned into the same
            // failure path.
            1 -> try {
                CoroutineResults.throwOnFailure(result)
                return Unit
            } catch (exception: Exception) {
                exception
            }
            // After the failure callback, any error it resumes with is rethrown rather than
            // handled again.
            2 -> {
                CoroutineResults.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        error.printStackTrace()
        // Label 2 marks that the failure callback has already been started, so its resume does not
        // loop back into this path.
        label = 2
        if (CoroutineBuilders.withContext(
                Dispatchers.Main,
                FailureCallbackLambda(callback, null, 1),
                this,
            ) === COROUTINE_SUSPENDED
        ) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Runs one DataStore edit using the transform built from `payload`, and returns the updated
     * Preferences. The `isEditing` flag blocks a nested edit, and it is cleared on every exit from
     * the edit, whether it returns normally or throws.
     */
    private fun runDataStoreEdit(result: Any?): Any? {
        val store = target as PreferencesStore
        val isEditing = store.isEditing
        val updated: Any?
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                // A call made while the flag is already set throws before touching the flag, so
                // the outer edit keeps ownership of it.
                if (isEditing.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                isEditing.set(true)
                try {
                    val dataStore = store.dataStore
                    val transform = CallbackLambda(payload, null, null, 3) as suspend (MutablePreferences) -> Unit
                    label = 1
                    updated = suspend { dataStore.edit(transform) }.startCoroutineUninterceptedOrReturn(this)
                    if (updated === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } catch (exception: Throwable) {
                    isEditing.set(false)
                    throw exception
                }
            }
            1 -> {
                try {
                    CoroutineResults.throwOnFailure(result)
                    updated = result
                } catch (exception: Throwable) {
                    isEditing.set(false)
                    throw exception
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The cast is inside its own try so that even a bad result clears the flag before the
        // exception escapes.
        val snapshot = try {
            updated as Preferences
        } catch (exception: Throwable) {
            isEditing.set(false)
            throw exception
        }
        isEditing.set(false)
        return snapshot
    }

    /**
     * Reads the first Preferences snapshot from the store and returns the value stored under the
     * key in `payload`. A byte array is returned as a copy. A missing snapshot or absent key
     * yields -1L.
     */
    private fun queryValue(result: Any?): Any? {
        val snapshot: Any?
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val data = (target as PreferencesStore).dataStore.data
                label = 1
                snapshot = CoroutineResults.firstOrNull(data, this)
                if (snapshot === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                CoroutineResults.throwOnFailure(result)
                snapshot = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (snapshot != null) {
            val key = payload as Preferences.Key<*>
            var value: Any? = (snapshot as Preferences).get(key)
            // Returning a copy means the caller cannot change the array held in the snapshot.
            if (value is ByteArray) {
                value = value.copyOf(value.size)
            }
            if (value != null) {
                return value
            }
        }
        // For example, an absent key gives -1L, the same as an empty data flow. Callers cannot
        // tell those two cases apart from a stored -1L.
        return -1L
    }

    /**
     * Registers the URI in `payload` as a source through the measurement API in `target`, and
     * suspends until the outcome receiver reports. An error resumes with the exception, which
     * branch 1 rethrows.
     */
    private fun writeUri(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val measurement = (target as ApiHolder).measurement
                val uri = payload as Uri
                label = 1
                // Resumes when the framework reports the registration; a failure resumes with its exception.
                val registered = CoroutineResults.suspendCancellable(this) { continuation ->
                    measurement.registerSource(uri, null, Runnable::run, object : OutcomeReceiver<Any, Exception> {
                        override fun onResult(value: Any) = continuation.resumeWith(Result.success(Unit))

                        override fun onError(error: Exception) = continuation.resumeWith(Result.failure(error))
                    })
                }
                if (registered === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Shows or hides the native ad views without suspending, so `label` plays no part here. A null
     * ad hides both views. Any other ad shows both views and notifies the callback, and a NativeAd
     * is also stored on the holder for a follow-up task posted to the ad view.
     */
    private fun updateNativeAd(result: Any?): Any? {
        CoroutineResults.throwOnFailure(result)
        val ad = target
        val holder = payload as NativeAdViewHolder
        if (ad == null) {
            ActivityUtils.hide(holder.nativeAdView)
            ActivityUtils.hide(holder.layoutMain)
        } else {
            ActivityUtils.show(holder.nativeAdView)
            ActivityUtils.show(holder.layoutMain)
            (holder.callback as AdLoadListener).onAdLoaded(ad)
            if (ad is NativeAd) {
                holder.nativeAd = ad
                // Posting defers the holder task until the view's message queue runs it, after
                // this update has returned.
                holder.nativeAdView.post(HolderRunnable(holder, 23))
            }
        }
        return Unit
    }

    /**
     * Parses the fetched settings JSON in `target` into cache configs and writes them to the
     * settings cache. Each field missing from "app_quality", or the whole object being absent,
     * leaves that field null. A JSONException stops the parsing but keeps the fields already read.
     */
    private fun fetchSessionSettings(result: Any?): Any? {
        val remoteSettings = payload as SessionRemoteSettings
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val json = target as JSONObject
                Log.d("FirebaseSessions", "Fetched settings: $json")
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeoutSeconds: Int? = null
                var cacheDuration: Int? = null
                if (json.has("app_quality")) {
                    val appQuality = json.get("app_quality") as JSONObject
                    // The four fields are read in order inside one try, so an error on a later
                    // field leaves the earlier ones set.
                    try {
                        sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                            appQuality.get("sessions_enabled") as Boolean?
                        } else {
                            null
                        }
                        samplingRate = if (appQuality.has("sampling_rate")) {
                            appQuality.get("sampling_rate") as Double?
                        } else {
                            null
                        }
                        sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) {
                            appQuality.get("session_timeout_seconds") as Int?
                        } else {
                            null
                        }
                        if (appQuality.has("cache_duration")) {
                            cacheDuration = appQuality.get("cache_duration") as Int?
                        }
                    } catch (exception: JSONException) {
                        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", exception)
                    }
                }
                val settingsCache = remoteSettings.settingsCache
                // A missing cache_duration falls back to the default duration. The stored
                // timestamp is the fetch time taken from the time provider, in seconds.
                val duration = cacheDuration ?: SessionRemoteSettings.defaultCacheDuration
                // Integer division truncates. For example, 12345 gives 12.
                val timestamp = remoteSettings.timeProvider.now().timeUtc / 1000
                val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeoutSeconds, duration, timestamp)
                label = 1
                // The cache write suspends, and it resumes into branch 1, which only rethrows a
                // failure.
                if (suspend { settingsCache.updateConfigs(configs) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Tries to update the stored session data for a foreground event. If that throws, it logs the
     * message, and when the session should be refreshed it creates a new entry, publishes it in
     * the background, and records the new session ID with the FALLBACK reason.
     */
    private fun updateDataOnForeground(result: Any?): Any? {
        val sessionData = payload as SessionData
        val manager = target as SessionLifecycleManager
        val error: Exception = when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                try {
                    val dataStore = manager.dataStore
                    label = 1
                    if (suspend { dataStore.updateData { manager.updateOnForeground(it) } }.startCoroutineUninterceptedOrReturn(this) ===
                        COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } catch (exception: Exception) {
                    exception
                }
            }
            // An exception delivered when the DataStore update resumes leads to the same fallback
            // as one thrown during the first call.
            1 -> try {
                CoroutineResults.throwOnFailure(result)
                return Unit
            } catch (exception: Exception) {
                exception
            }
            // Label 2 is the resume after the session ID update, and a failure there is rethrown
            // rather than handled again.
            2 -> {
                CoroutineResults.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + error.message)
        if (manager.shouldRefreshSession(sessionData)) {
            val details = manager.sessionGenerator.createEntry(sessionData.entry)
            // The manager's session data is replaced with the new entry before the entry is
            // published and the ID is updated.
            manager.sessionData = sessionData.copy(details, null)
            val publisher = manager.publisher
            val publish: suspend CoroutineScope.() -> Unit = { publisher.publish(details) }
            // The publish runs in its own scope on the publisher's background context, and this
            // body does not wait for it.
            CoroutineBuilders.launch(CoroutineResults.createScope(publisher.backgroundContext), null, publish, 3)
            val sessionId = details.id
            label = 2
            if (suspend { manager.updateSessionId(sessionId, SessionUpdateReason.FALLBACK) }
                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
            ) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Message loop for the actor in `payload`. It expects a positive pending count, then
     * repeatedly receives from the queue and runs the consumer on each element, decrementing the
     * count after each one. It returns Unit when the count reaches zero.
     */
    private fun drainChannel(result: Any?): Any? {
        val actor = payload as MessageActor
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                // Throws IllegalStateException if the loop starts with no pending messages.
                check(actor.remainingMessages.get() > 0)
            }
            1 -> {
                // A receive that suspended resumes here with its element and the consumer parked
                // in `target`.
                val consumeMessage = target as TaskSuspendLambda
                CoroutineResults.throwOnFailure(result)
                // The consumer reference is dropped from `target` before it runs, and label 2
                // marks that a consumer call is in progress.
                target = null
                label = 2
                if (consumeMessage.invoke(result, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                // For example, a count of 3 is reduced to 0 after the third message, and the loop
                // ends. Any other value continues into the loop.
                if (actor.remainingMessages.decrementAndGet() == 0) {
                    return Unit
                }
            }
            // A consumer call that suspended resumes here, and only then is its message counted
            // off.
            2 -> {
                CoroutineResults.throwOnFailure(result)
                if (actor.remainingMessages.decrementAndGet() == 0) {
                    return Unit
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Each pass first checks that the actor's scope is still active, and throws
        // CancellationException if it has been cancelled, before taking another message.
        while (true) {
            (actor.scope as CoroutineScope).coroutineContext.ensureActive()
            val consumeMessage = actor.consumeMessage as TaskSuspendLambda
            val channel = actor.messageQueue
            // Parks the consumer in target and sets label 1 before the receive, so a suspended
            // receive resumes into the label 1 branch with the element.
            target = consumeMessage
            label = 1
            // Receives the next element from the channel, suspending when none is buffered.
            val element = suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(this)
            // A receive that has to wait yields COROUTINE_SUSPENDED. The element then arrives
            // later through the label 1 branch.
            if (element === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            // Clearing `target` and moving to label 2 mirrors the resumed path above, so both
            // paths count the message the same way.
            target = null
            label = 2
            if (consumeMessage.invoke(element, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            if (actor.remainingMessages.decrementAndGet() == 0) {
                return Unit
            }
        }
    }

    /**
     * Emits the value captured in `target` to the collector in `payload`, and ends with Unit after
     * the emit returns or resumes.
     */
    private fun emitValue(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val value = target
                @Suppress("UNCHECKED_CAST")
                val collector = payload as kotlinx.coroutines.flow.FlowCollector<Any?>
                label = 1
                if (suspend { collector.emit(value) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

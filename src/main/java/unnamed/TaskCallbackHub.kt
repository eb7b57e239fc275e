/*
 * One callback class that implements many Google Mobile Ads, Firebase, Play services Tasks,
 * consent and AppLovin listener interfaces. Each instance holds three untyped slots plus a kind
 * code. Each callback casts the slots to the types it needs and forwards them on. Paid-event
 * callbacks turn micro-unit ad revenue into AppsFlyer revenue records. The task continuations open
 * a Remote Config stream connection, relay a task outcome, decide whether to activate config, and
 * cache Firebase messaging tokens.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each overridden method picks its body from kind, and methods with only one body ignore kind
 * completely. So the constructor used must fill the slots with exactly the types that the
 * registered listener method casts to, or the call fails with ClassCastException.
 */
class TaskCallbackHub : NativeAd.OnNativeAdLoadedListener, OnPaidEventListener, Continuation<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>, SuccessContinuation<Any?, String>, com.applovin.impl.s4.a,
    OnSuccessListener<Any?>, ConsentInformation.OnConsentInfoUpdateSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener, com.applovin.impl.s4.b, com.applovin.impl.s2.a {

    // kind selects which callback body a shared instance runs
    val kind: Int
    /**
     * The meaning of the three slots changes with kind. Read them together with the casts in the
     * method that will be invoked.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(kind: Int, first: Any?, third: Any?, second: String?) {
        // The arguments arrive in the order kind, first, third, second. The last parameter is
        // stored in second, not in third.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: com.applovin.impl.l8, third: AppLovinPostbackListener, second: String?) {
        // Fixes kind at 16 for the AppLovin postback path. The three-argument a() reads these
        // slots whatever kind holds.
        this.kind = 16
        this.first = first
        this.third = third
        this.second = second
    }

    constructor(second: Any?, first: Any?, third: Any?, kind: Int) {
        // Here second comes first and kind comes last, unlike the first constructor. Swapping the
        // two call shapes would put values in the wrong slots.
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    constructor(second: String?, third: AdSlotState, first: String?) {
        // Used with kind 0 for onNativeAdLoaded: second is the ad unit id, third is the slot state
        // and first is the placement.
        this.kind = 0
        this.second = second
        this.third = third
        this.first = first
    }

    override fun a(
        info: com.applovin.impl.j2,
        status: com.applovin.impl.r2
    ) {
        // Kind 17 forwards to p.d with the slots in the order second, first, third. Any other kind
        // goes to q.c, which expects first to be a List and third to be an sdk.k.
        when (this.kind) {
            17 -> com.applovin.impl.p.d(
                second as com.applovin.impl.p,
                first as com.applovin.impl.sdk.k,
                third as com.applovin.impl.n,
                info,
                status
            )

            else -> com.applovin.impl.q.c(
                second as com.applovin.impl.q,
                first as List<*>,
                third as com.applovin.impl.sdk.k,
                info,
                status
            )
        }
    }

    override fun a(
        value: Any?
    ) {
        // Kind 9 goes to MediationServiceImpl.a. Every other kind goes to h, which casts first and
        // third to different types. In both cases value is treated as a nullable String.
        when (this.kind) {
            9 -> MediationServiceImpl.a(
                second as MediationServiceImpl,
                first as com.applovin.impl.mediation.h,
                third as com.applovin.impl.s4,
                value as String?
            )

            else -> MediationServiceImpl.h(
                second as MediationServiceImpl,
                first as com.applovin.impl.y2,
                third as com.applovin.impl.mediation.ads.a.a,
                value as String?
            )
        }
    }

    override fun a(
        flag: Boolean,
        firstValue: Any?,
        secondValue: Any?
    ) {
        // Does not look at kind. It assumes the postback constructor stored an l8 in first, the
        // listener in third and a non-null String in second.
        com.applovin.impl.l8.d(
            first as com.applovin.impl.l8,
            third as AppLovinPostbackListener,
            second as String,
            flag,
            firstValue as String?,
            secondValue as String?
        )
    }

    override fun execute(): Any? {
        // Runs as the synchronization guard's critical section and returns whatever
        // DefaultScheduler.a produces. Kind is not consulted.
        return DefaultScheduler.a(
            second as DefaultScheduler,
            first as TransportContext,
            third as EventInternal
        )
    }

    override fun onConsentFormLoadFailure(
        formError: FormError
    ) {
        // Passes both the FormError stored in third and the newly reported formError to cmp.a.c.
        com.applovin.impl.privacy.cmp.a.c(
            second as com.applovin.impl.privacy.cmp.a,
            first as com.applovin.impl.privacy.cmp.a.a,
            third as FormError,
            formError
        )
    }

    override fun onConsentInfoUpdateSuccess() {
        // When consent info has been updated, forwards the stored activity and callback object to
        // cmp.a.b.
        com.applovin.impl.privacy.cmp.a.b(
            second as com.applovin.impl.privacy.cmp.a,
            first as Activity,
            third as com.applovin.impl.privacy.cmp.a.a
        )
    }

    override fun onNativeAdLoaded(
        nativeAd: NativeAd
    ) {
        val adUnit = this.second as String
        val adSlotState = this.third as AdSlotState
        val placement = this.first as String
        // The paid-event listener is attached before the slot's handler receives the ad, so
        // anything the handler starts already has revenue tracking in place.
        nativeAd.setOnPaidEventListener(PaidEventCallback(nativeAd, adUnit, 0))
        (adSlotState.onAdLoaded as AdLoadedHandler).invoke(nativeAd)
    }

    override fun onPaidEvent(
        adValue: AdValue
    ) {

        // Kind 1 is an app-open ad, 2 a banner and 11 an interstitial. Any other kind is treated
        // as a rewarded ad, so a mismatched slot fails on the RewardedAd cast.
        when (this.kind) {
            1 -> {
                val appOpenAd = first as AppOpenAd
                val adUnitId3 = second as String
                val appOpenAdManager = third as AppOpenAdManager
                val valueMicros = adValue.valueMicros
                val currencyCode = adValue.currencyCode

                Log.d("tracking_rewarded","tracking OpenApp: valueMicros: $valueMicros, currencyCode: $currencyCode")

                // The logged figure uses Float division. For example, 2_500_000 micros is printed
                // as 2.5. It is for logging only; the reported revenue is computed separately
                // below.
                Log.d("tracking_rewarded","tracking OpenApp 2: valueMicros.toDouble() / 1000000: ${(valueMicros / 1_000_000f).toDouble()}, currencyCode: $currencyCode")
                val adapterResponses = appOpenAd.responseInfo?.adapterResponses

                // Without a loaded adapter response, requires non-null response info with at least
                // one adapter response. Otherwise `!!` or `[0]` throws inside the paid callback. The
                // loaded adapter response names the source, falling back to the first one.
                val adapterResponseInfo: AdapterResponseInfo = appOpenAd.responseInfo?.loadedAdapterResponseInfo ?: adapterResponses!![0]

                val instance = AppsFlyerLib.getInstance()
                // Revenue is in whole currency units: micros divided by 1_000_000.0. For example,
                // 1_250_000 micros becomes 1.25. A source with no name is reported as "unknown".
                val adRevenueData = AFAdRevenueData(
                    adapterResponseInfo.adSourceName ?: "unknown",
                    MediationNetwork.GOOGLE_ADMOB,
                    currencyCode,
                    valueMicros / 1_000_000.0
                )
                val additionalParameters = HashMap<String, Any>()
                additionalParameters["country"] = Locale.getDefault().country
                additionalParameters["ad_unit"] = adUnitId3
                additionalParameters["ad_type"] = AdType.ADMOB_OPENAD
                // For app-open ads, placement is the manager's application property. The other ad
                // types store the Context or Activity slot directly.
                additionalParameters["placement"] = appOpenAdManager.application
                // One logAdRevenue call per paid event, so each AdMob paid callback in this branch
                // produces one AppsFlyer record.
                instance.logAdRevenue(adRevenueData, additionalParameters)
            }

            2 -> {
                val adView = first as AdView
                val adUnitId = second as String
                val placement = third as Context

                val valueMicros = adValue.valueMicros
                val currencyCode = adValue.currencyCode

                Log.d("tracking_rewarded","tracking banner: valueMicros: $valueMicros, currencyCode: $currencyCode")
                val data = adView.getResponseInfo()?.getAdapterResponses()
                // Same source lookup as the app-open branch: the loaded adapter response if
                // present, otherwise the first of all adapter responses.
                val loadedAdapterResponseInfo: AdapterResponseInfo = adView.getResponseInfo()?.loadedAdapterResponseInfo ?: data!![0]
                val appsFlyerLib = AppsFlyerLib.getInstance()
                val afAdRevenueData = AFAdRevenueData(
                    loadedAdapterResponseInfo.adSourceName ?: "unknown",
                    MediationNetwork.GOOGLE_ADMOB,
                    currencyCode,
                    valueMicros / 1_000_000.0
                )
                val additionalParameters = HashMap<String, Any>()
                additionalParameters["country"] = Locale.getDefault().country
                additionalParameters["ad_unit"] = adUnitId
                // The banner branch uses a literal ad_type string, where the other branches use an
                // AdType constant.
                additionalParameters["ad_type"] = "Banner"
                // The Context object itself is stored as the placement value, not a name derived
                // from it.
                additionalParameters["placement"] = placement
                appsFlyerLib.logAdRevenue(afAdRevenueData, additionalParameters)
            }

            11 -> {
                val interstitialAd = first as InterstitialAd
                val adUnitId2 = second as String
                val activity = third as Activity

                val valueMicros = adValue.valueMicros
                val currencyCode = adValue.currencyCode

                Log.d("tracking_rewarded","tracking AdmobNativeAds: valueMicros: $valueMicros, currencyCode: $currencyCode")

                Log.d("tracking_rewarded","tracking AdmobNativeAds 2: valueMicros.toDouble(): ${(valueMicros / 1_000_000f).toDouble()}, currencyCode: $currencyCode")

                val adapterResponses = interstitialAd.getResponseInfo()?.getAdapterResponses()


                // Mirrors the app-open branch. It differs only in the ad_type constant and in
                // taking placement from the Activity in third.
                val adapterResponseInfo: AdapterResponseInfo = interstitialAd.getResponseInfo()?.loadedAdapterResponseInfo ?: adapterResponses!![0]

                val instance = AppsFlyerLib.getInstance()
                val adRevenueData = AFAdRevenueData(
                    adapterResponseInfo.adSourceName ?: "unknown",
                    MediationNetwork.GOOGLE_ADMOB,
                    currencyCode,
                    valueMicros / 1_000_000.0
                )
                val additionalParameters = HashMap<String, Any>()
                additionalParameters["country"] = Locale.getDefault().country
                additionalParameters["ad_unit"] = adUnitId2
                additionalParameters["ad_type"] = AdType.ADMOB_INTERSTITIAL
                additionalParameters["placement"] = activity
                instance.logAdRevenue(adRevenueData, additionalParameters)

            }

            else -> {
                // Every kind other than 1, 2 and 11 reaches this rewarded-ad branch.
                val ad = first as RewardedAd
                val adUnitId = second as String
                val activity = third as Activity

                val valueMicros = adValue.valueMicros
                val currencyCode = adValue.currencyCode
                Log.d("tracking_rewarded", "tracking AdmobNativeAds: valueMicros: $valueMicros, currencyCode: $currencyCode")
                Log.d("tracking_rewarded","tracking AdmobNativeAds 2: valueMicros.toDouble(): ${(valueMicros / 1_000_000f).toDouble()}, currencyCode: $currencyCode")

                val adapterResponses = ad.getResponseInfo()?.getAdapterResponses()
                // Source lookup as above: the loaded adapter response first, then the first
                // adapter response.
                val adapterResponseInfo: AdapterResponseInfo = ad.getResponseInfo()?.loadedAdapterResponseInfo ?: adapterResponses!![0]

                val instance = AppsFlyerLib.getInstance()
                val adRevenueData = AFAdRevenueData(
                    adapterResponseInfo.adSourceName ?: "unknown",
                    MediationNetwork.GOOGLE_ADMOB,
                    currencyCode,
                    valueMicros / 1_000_000.0
                )
                val additionalParameters = HashMap<String, Any>()
                additionalParameters["country"] = Locale.getDefault().country
                additionalParameters["ad_unit"] = adUnitId
                // Apart from the ad type and the RewardedAd cast, the record is built exactly as
                // in the interstitial branch.
                additionalParameters["ad_type"] = AdType.ADMOB_REWARD
                additionalParameters["placement"] = activity
                instance.logAdRevenue(adRevenueData, additionalParameters)

            }
        }

    }

    override fun onSuccess(
        obj: Any?
    ) {
        // The Task in first is what gets read. obj is only cast. The task's result is the config
        // that is published to the subscriber.
        val collectCallback = this.second as RolloutsSubscriptionsState
        val state = this.first as Task<*>
        val rolloutsReporter = this.third as RolloutsReporter
        obj as JsonPrefs?
        try {
            // A null result publishes nothing. Otherwise the config is converted into rollouts,
            // and a ReporterRunnable hands them to the reporter through the worker executor.
            val result2 = state.getResult() as JsonPrefs?
            if (result2 != null) {
                val rollouts = (collectCallback.transform as RolloutsStateFactory).convert(result2)
                (collectCallback.mFirebaseCrashlyticsWorkerExecutor as Executor).execute(
                    ReporterRunnable(
                        rolloutsReporter,
                        rollouts,
                        0
                    )
                )
            }
        } catch (e: RolloutsStateException) {
            // Only RolloutsStateException is caught and logged. Any other exception from getResult
            // or convert propagates to the caller.
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                e
            )
        }
    }

    override fun then(
        task2: Any?
    ): Task<String> {
        // Caches the freshly fetched token, then announces it only when it differs from the token
        // that was stored before.
        val `this` = first as FirebaseMessaging
        val signature = this.second as String
        val token = this.third as StoredToken?
        val newToken = task2 as String
        val store = FirebaseMessaging.c(`this`.b)
        val app = `this`.a
        app.ensureAlive()
        // The default app uses an empty prefix. Other apps prefix their keys with storageKey, so
        // their entries do not collide.
        val prefix = if ("[DEFAULT]".equals(app.name)) "" else app.storageKey()
        val id = `this`.h.appVersion()
        // Locking on the store serialises this write against other users of the same store.
        synchronized(store) {
            // The token is encoded with the current time and the app version. If encode returns
            // null, nothing is written, but the method still goes on to compare and return.
            val encodeWithTimestamp: String? = StoredToken.encode(System.currentTimeMillis(), newToken, id)
            if (encodeWithTimestamp != null) {
                val editor: SharedPreferences.Editor = (store.prefs as SharedPreferences).edit()
                // Key shape: for the default app and signature S, the key is |T|S|*. commit writes
                // synchronously while the lock is held.
                editor.putString(prefix + "|T|" + signature + "|*", encodeWithTimestamp)
                editor.commit()
            }
        }
        // The write above happens even when the token is unchanged, which refreshes its timestamp.
        // Only the announcement is skipped here.
        if (token != null && newToken.equals(token.token)) {
            return Tasks.forResult(newToken)
        }
        val b2 = `this`.a
        b2.ensureAlive()
        // Only the default app announces new tokens. Secondary apps just store them.
        if ("[DEFAULT]".equals(b2.name)) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                b2.ensureAlive()
                Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + b2.name)
            }
            // The NEW_TOKEN intent carries the token in the "token" extra and is passed to a
            // DialogCallback built from the b field with 2.
            val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
            intent.putExtra("token", newToken)
            DialogCallback(
                `this`.b,
                2
            ).dispatch(intent)
        }
        // In both outcomes the result is an already-completed task holding the new token.
        return Tasks.forResult(newToken)
    }

    override fun then(
        sourceTask: Task<Any?>
    ): Any? {

        // Kind 3 opens the Remote Config stream connection, kind 4 relays a task outcome, and any
        // other kind decides whether fetched config should be activated.
        when (this.kind) {
            3 -> {
                val client = this.second as ConfigStreamClient
                val taskCheckInstallationsId = this.first as Task<*>
                val installationId = this.third as Task<*>

                // The auth-token task is checked before the installation-ID task. If both failed,
                // the error names the token failure.
                val task: Task<*> = if (!taskCheckInstallationsId.isSuccessful) {
                    Tasks.forException<HttpURLConnection>(
                        RemoteConfigException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            taskCheckInstallationsId.exception
                        )
                    )
                } else if (!installationId.isSuccessful) {
                    Tasks.forException<HttpURLConnection>(
                        RemoteConfigException(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            installationId.exception
                        )
                    )
                } else {
                    try {
                        var url: URL? = null
                        try {
                            url = URL(client.streamUrl(client.namespace))
                        } catch (e: MalformedURLException) {
                            Log.e("FirebaseRemoteConfig", "URL is malformed")
                        }
                        val httpURLConnection = url!!.openConnection() as HttpURLConnection
                        // Results are read only after both tasks have succeeded. The auth token
                        // and installation ID are then applied to the connection by
                        // configureConnection.
                        val authToken = (taskCheckInstallationsId.result as InstallationToken).token

                            client.configureConnection(
                                httpURLConnection,
                                installationId.result as String,
                                authToken
                            )

                        Tasks.forResult(httpURLConnection)
                    } catch (e: IOException) {
                        // An IOException from opening or configuring the connection becomes a
                        // failed task rather than an exception thrown from the continuation.
                        Tasks.forException<HttpURLConnection>(
                            RemoteConfigException(
                                "Failed to open HTTP stream connection",
                                e
                            )
                        )
                    }
                }

                // The Task itself is returned as this continuation's result value.
                return task
            }

            4 -> {
                val taskCompletionSource = this.second as TaskCompletionSource<Any?>    // com.google.android.gms.tasks.TaskCompletionSource<java.lang.Object?>
                val atomicBoolean = this.first as AtomicBoolean                  // java.util.concurrent.atomic.AtomicBoolean
                val cancellationTokenSource = this.third as CancellationTokenSource    // com.google.android.gms.tasks.CancellationTokenSource

                // trySet means that only the first outcome to arrive settles the shared completion
                // source. Later outcomes are ignored without error.
                if (sourceTask.isSuccessful) {
                    taskCompletionSource.trySetResult(sourceTask.result)
                } else if (sourceTask.exception != null) {
                    taskCompletionSource.trySetException(sourceTask.exception!!)
                } else if (atomicBoolean.getAndSet(true)) {
                    // A source cancelled without an exception sets the shared flag. The token
                    // source is cancelled only if the flag was already true, that is, on the
                    // second such cancellation.
                    cancellationTokenSource.cancel()
                }

                // Always completes successfully with null. The real outcome travels through the
                // completion source.
                return Tasks.forResult(null)
            }

            else -> {
                val activator = this.second as ConfigActivator                     // ConfigActivator
                val taskFetchedData = this.first as Task<*>                                // com.google.android.gms.tasks.Task
                val taskActivatedData = this.third as Task<*>

                val continueWith: Task<*>
                // A failed fetch, or one with no result, leads to false.
                if (taskFetchedData.isSuccessful && taskFetchedData.result != null) {
                    val result = taskFetchedData.result as JsonPrefs
                    // If the activated task failed, the version comparison is skipped and the
                    // fetched config is still stored.
                    if (taskActivatedData.isSuccessful) {
                        val result2 = taskActivatedData.result as JsonPrefs?
                        if (result2 != null && result.version.equals(result2.version)) {
                            // The versions match, for example both are 7, so nothing is activated
                            // and false is returned without touching the store.
                            return Tasks.forResult(false)
                        }
                    }
                    // Otherwise the fetched config is put into the store, and ConfigContinuation
                    // with 3 runs on the activator's executor once the put finishes.
                    continueWith = activator.store.put(result).continueWith(activator.executor, ConfigContinuation(activator, 3))
                } else {
                    continueWith = Tasks.forResult(false)
                }

                // The result is either the put-then-continue task or an already-completed false.
                return continueWith
            }
        }
    }
}

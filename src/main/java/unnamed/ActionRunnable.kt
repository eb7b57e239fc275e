/*
 * Wraps a deferred call as a Runnable. A constructor stores an action code and up to three values,
 * and run() takes the branch for that code, casts the stored values to the types that branch
 * expects and makes the call. The values sit untyped in first, second and third, so the builder
 * must put each value in the slot and type its branch reads. A mismatch shows up only as a
 * ClassCastException or NullPointerException when run() executes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManagerAccess
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Dk
import com.inmobi.media.Ok
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.Fa
import com.ironsource.Q1
import com.ironsource.`Q1$c`
import com.ironsource.R9
import com.ironsource.W2
import com.ironsource.`W2$a`
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several deferred actions, chosen by [action], on up to three captured values.
 */
class ActionRunnable : Runnable {
    /**
     * Picks the branch in run(). A constructor sets it once and it never changes, so an instance
     * always runs the same branch.
     */
    @JvmField
    val action: Int

    /**
     * Its type depends on action: an AppLovinAdServiceImpl for codes 0 and 1, a ViewGroup for code
     * 6, or the configuration map for code 22.
     */
    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val second: Any?

    constructor(service: AppLovinAdServiceImpl?, error: AppLovinError?, listener: AppLovinAdLoadListener?) {
        // Code 1 is fixed here. The error goes into third and the listener into second, the slots
        // branch 1 casts them from.
        action = 1
        first = service
        third = error
        second = listener
    }

    /**
     * Stores the configuration, context and callback in first, second and third, the order in
     * which branch 22 reads them.
     */
    constructor(
        adapter: MintegralMediationAdapter?,
        configuration: Map<*, *>?,
        context: Context?,
        callback: InitializationCompleteCallback?
    ) {
        action = 22
        first = configuration
        second = context
        third = callback
    }

    /**
     * The caller chooses the code and must pass values in the slots and types that branch casts
     * to. Nothing is checked until run().
     */
    constructor(first: Any?, second: Any?, third: Any?, action: Int) {
        this.action = action
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Casts to generic types such as BiConsumer<String?, CallbackResult?> and Map<String, String>
     * are not checked at run time, so a wrong type argument fails only where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.action) {
            0 -> {
                AppLovinAdServiceImpl.f(
                    this.first as AppLovinAdServiceImpl?,
                    this.third as AppLovinAd?,
                    this.second as AppLovinAdLoadListener?
                )
            }
            1 -> AppLovinAdServiceImpl.b(
                this.first as AppLovinAdServiceImpl?,
                this.third as AppLovinError?,
                this.second as AppLovinAdLoadListener?
            )
            2 -> {
                val binding = this.first as ActivityChatBinding
                val activity = this.second as ChatActivity
                // third is a Ref.ObjectRef, a mutable box, so the text is read when run()
                // executes, not when the runnable was built. A null or non-String element throws
                // at the cast below.
                val message = this.third as Ref.ObjectRef<*>
                // Code 2 switches from the typing guide to the message list before sending. It
                // clears the input only after sendMessage returns without throwing.
                UiExtensions.visible(binding.rcvChatMessage)
                UiExtensions.gone(binding.rcvTypingGuide)
                activity.getRepository().sendMessage(
                    message.element as String,
                    "",
                    activity.chatMode,
                    true
                )
                binding.edtMessage.setText("")
            }
            // Code 3: both casts are non-null, so a null in second or third throws before accept
            // runs.
            3 -> (this.first as BiConsumer<String?, CallbackResult?>).accept(
                this.second as String,
                this.third as CallbackResult
            )
            4 -> {
                val dispatch = this.first as CallbackDispatch
                val callback = this.second as ResponseCallback
                val response = this.third as ResponseData
                val call = dispatch.call as ExecutorCall
                // A call that was canceled after its response arrived gets onFailure with
                // IOException("Canceled") instead, so the callback never sees a response for a
                // canceled call.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            5 -> {
                val dispatch = this.first as CallbackDispatch
                val callback = this.second as ResponseCallback
                val error = this.third as Throwable
                // Code 5 forwards the failure with no cancel check, so even a canceled call gets
                // this error rather than "Canceled".
                callback.onFailure(dispatch.call as ExecutorCall, error)
            }
            6 -> {
                val container = this.first as ViewGroup
                val view = this.second as View?
                val effect = this.third as androidx.fragment.app.c
                // Code 6 ends the container's transition for the view, which may be null, before
                // passing the effect to effect.c.a.c.
                container.endViewTransition(view)
                effect.c.a.c(effect)
            }
            7 -> {
                val enteringOperation = this.first as androidx.fragment.app.d0
                val exitingOperation = this.second as androidx.fragment.app.d0
                val controller = this.third as androidx.fragment.app.g
                val inFragment: Fragment = enteringOperation.c
                val outFragment: Fragment = exitingOperation.c
                // Code 7 asks for the exiting fragment's enter-transition callback when the
                // controller's o is true, and otherwise for the entering fragment's.
                if (controller.o) {
                    FragmentManagerAccess.getEnterTransitionCallback(outFragment)
                } else {
                    FragmentManagerAccess.getEnterTransitionCallback(inFragment)
                }
            }
            8 -> {
                TransitionImpl.getBoundsOnScreen(this.third as Rect, this.second as View?)
            }
            9 -> {
                Dk.a(this.first as com.inmobi.media.l1?, this.second as Dk?, this.third as InMobiAdRequestStatus?)
            }
            10 -> {
                val fontLoader = this.first as EmojiFontLoader
                val callback = this.second as LoadCallback
                val executor = this.third as ThreadPoolExecutor
                // Code 10 starts loading emoji font metadata on the given executor. Any throw in
                // this block, including a failed cast, goes to onFailed and shuts the executor
                // down.
                try {
                    val config = EmojiConfigFactory.create(fontLoader.context)
                    // A null config means there is no font provider. Throwing sends that case
                    // through the same failure path as other errors.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is set under the loader's lock before load starts, so code that
                    // reads it under that lock sees it.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    config.metadataLoader.load(ExecutorLoadCallback(callback, executor))
                } catch (t: Throwable) {
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }
            11 -> {
                val service = this.first as IntentHandler
                val intent = this.second as Intent
                val completion = this.third as TaskCompletionSource<Void?>
                // Code 11 completes the task in finally, so it gets a null result even when
                // handleIntent throws. That exception still propagates out of run().
                try {
                    service.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
            }
            12 -> {
                Fa.j(this.first as LevelPlayAdInfo?, this.second as LevelPlayAdError?, this.third as Fa?)
            }
            13 -> {
                ImageViewUtils.f(this.first as com.applovin.impl.sdk.k?, this.second as Bitmap?, this.third as ImageView?)
            }
            14 -> {
                InAppPurchaseAutoLogger.a(
                    this.first as Ref.ObjectRef<*>?,
                    this.second as InAppPurchaseUtils.BillingClientVersion?,
                    this.third as Context?
                )
            }
            15 -> {
                LoadOperationState.b(
                    this.first as LoadOperationState?,
                    this.second as UnityAds.UnityAdsLoadError?,
                    this.third as String?
                )
            }
            16 -> {
                MaxAdViewImpl.m(
                    this.first as MaxAdViewImpl?,
                    this.second as com.applovin.impl.mediation.ads.a.a_2?,
                    this.third as com.applovin.impl.i?
                )
            }
            17 -> {
                MaxFullscreenAdImpl.b.c(
                    this.first as MaxFullscreenAdImpl.b?,
                    this.second as com.applovin.impl.c3?,
                    this.third as MaxAd?
                )
            }
            18 -> {
                MaxFullscreenAdImpl.b.b(this.first as MaxFullscreenAdImpl.b?, this.second as String?, this.third as MaxError?)
            }
            19 -> {
                val listenerAdapter = this.first as PlayerListenerAdapter
                val snapshot = this.second as QueueSnapshot
                val readingPeriodId = this.third as PeriodId?
                val collector = listenerAdapter.collector
                val periodIds = snapshot.getPeriodIds()
                val tracker = collector.queueTracker
                val player = collector.player
                tracker.queue = FrozenList.copyOf(periodIds)
                // With a non-empty queue, the head becomes the playing period and readingPeriodId
                // must be non-null, or checkNotNull throws IllegalStateException. With an empty
                // queue, both keep their previous values.
                if (!periodIds.isEmpty()) {
                    tracker.playingPeriodId = periodIds[0] as PeriodId
                    tracker.readingPeriodId = checkNotNull(readingPeriodId)
                }
                // The current period is derived only when none is set, from the player, the new
                // queue, the playing period and the tracker's period. An existing value is kept.
                if (tracker.currentPeriodId == null) {
                    tracker.currentPeriodId = PeriodQueueTracker.findCurrentPeriodId(
                        player,
                        tracker.queue as FrozenList<*>,
                        tracker.playingPeriodId as PeriodId?,
                        tracker.period as TimelinePeriod
                    )
                }
                // Runs after the queue and periods are set, and requires the collector's player to
                // be a PlayerImpl.
                tracker.updateTimeline((player as PlayerImpl).getCurrentTimeline())
            }
            20 -> {
                val target = this.first as EventTarget
                val listener = this.second as MediaEventListener
                val loadInfo = this.third as MediaLoadInfo
                // Code 20 takes the window index and period id from the target at the moment run()
                // executes.
                listener.onMediaEvent(target.windowIndex, target.periodId, loadInfo)
            }
            21 -> {
                // Code 21 reads the window index and period id from a Pair whose first must be an
                // Int and second a PeriodId. It sends the event to the listener of the callback's
                // target, which must be a MediaEventDispatcher.
                val forwardingCallback = this.first as ForwardingCallback
                val pair = this.second as Pair<*, *>
                val loadInfo = this.third as MediaLoadInfo
                (forwardingCallback.target as MediaEventDispatcher).listener.onMediaEvent(
                    pair.first as Int,
                    pair.second as PeriodId,
                    loadInfo
                )
            }
            22 -> {
                // Code 22: the map cast is unchecked, so a non-String key or value fails only
                // where it is read.
                val configuration = this.first as Map<String, String>
                val context = this.second as Context
                val callback = this.third as InitializationCompleteCallback
                MintegralMediationAdapter.c.init(configuration, context, ForwardingCallback(context, false, callback, 2))
            }
            23 -> {
                Ok.b(this.first as InMobiUnifiedIdInterface?, this.second as JSONObject?, this.third as Error?)
            }
            24 -> {
                `Q1$c`.b(this.first as Q1?, this.second as String?, this.third as Q1.d?)
            }
            25 -> {
                R9.b(this.first as com.ironsource.ne?, this.second as InitListener?, this.third as com.ironsource.ne?)
            }
            26 -> {
                R9.c(this.first as InitRequest?, this.second as Context?, this.third as InitListener?)
            }
            27 -> {
                SdkProperties.a(
                    this.first as IUnityAdsInitializationListener?,
                    this.second as UnityAds.UnityAdsInitializationError?,
                    this.third as String?
                )
            }
            28 -> {
                UnityAds.a(this.first as IUnityAdsShowListener?, this.second as String?, this.third as Throwable?)
            }
            else -> {
                // Every code not matched above, including negatives and anything above 28, lands
                // here.
                `W2$a`.h(this.first as W2?, this.second as View?, this.third as View?)
            }
        }
    }
}

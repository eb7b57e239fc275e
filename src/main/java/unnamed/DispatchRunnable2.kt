/*
 * Packs a kind number and two untyped objects into a Runnable, so a posted task can later call one
 * of many unrelated handlers. When it runs, run casts target and argument to the types that kind
 * expects, so a mismatched pair throws ClassCastException at run time rather than at construction.
 * Many branches only forward to a static helper. Others hold inline logic: media duration
 * bookkeeping, popup placement, a forced send guarded by a latch, list delivery, playback session
 * events, scrolling a child into view and showing the soft keyboard.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView

import com.talsania.aiassistant.ui.fragments.PromtsFragment
import com.applovin.sdk.AppLovinAd
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.`ViewIndexer$schedule$indexingTask$1`
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.inmobi.media.W1
import com.ironsource.O9
import com.ironsource.Pd
import com.ironsource.Qf
import com.ironsource.Rd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.mbridge.msdk.config.component.wei.WeiCpt
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.rewarded.RewardedAd
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store

import java.util.concurrent.CountDownLatch

// Runs one of several deferred actions, picked by kind, on the two stored objects.
class DispatchRunnable2(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Only the chosen branch runs, and any kind above 28 falls through to the else branch rather
     * than being rejected.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // The listener receives the pending result's value on whatever thread executes
                // this task.
                val pendingResult = target as PendingResult
                (argument as ResultListener).onResult(pendingResult.result())
            }
            1 -> Pd.b(target as Pd?, argument as O9?)
            2 -> Pd.c(target as Pd?, argument as IronSourceError?)
            3 -> {
                val state = target as MediaPlayerState
                val source = argument as MediaSourceBase
                // When no stream headers are known, the source itself serves as the seek map;
                // otherwise a TimestampUs built from Long.MIN_VALUE + 1 is used.
                state.seekMap = if (state.streamHeaders == null) source else TimestampUs(-9223372036854775807L)
                state.durationUs = source.getDurationUs()
                // Duration counts as unknown only when the length is not already known and the
                // source reports that same Long.MIN_VALUE + 1 value; with lengthKnown false and a
                // duration of 5000000 it is false, so dataType becomes 1 rather than 7.
                state.durationUnknown = !state.lengthKnown && source.getDurationUs() == -9223372036854775807L
                state.dataType = if (state.durationUnknown) 7 else 1
                // Once prepared, changes go to the listener with the fresh duration and
                // seekability; before that, finishPrepare completes preparation instead.
                if (state.prepared) {
                    state.listener.onSourceInfoChanged(
                        state.durationUs,
                        source.isSeekable(),
                        state.durationUnknown
                    )
                } else {
                    state.finishPrepare()
                }
            }
            4 -> {
                val fragment = target as PromtsFragment
                val anchor = argument as View
                // The popup is placed only while the fragment reports its first load; on later
                // runs this branch does nothing.
                if (fragment.isFirstLoad) {
                    // getLocationOnScreen fills the array with the anchor's screen x and then its
                    // y.
                    val icPosition = IntArray(2)
                    anchor.getLocationOnScreen(icPosition)
                    val icX = icPosition[0]
                    val icY = icPosition[1]
                    // The rectangle's bottom edge (screen y plus height) becomes the popup's
                    // top-left y, so an icon at (40, 200) with height 48 puts the popup at (40,
                    // 248).
                    val iconRect = Rect(
                        icX,
                        icY,
                        icX + anchor.width,
                        icPosition[1] + anchor.height
                    )
                    // Measuring with UNSPECIFIED specs lets the content take its natural size
                    // before it is shown.
                    fragment.popupWindow
                        .getContentView()
                        .measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                    // Show the popup window in the desired position(x,y)
                    fragment.popupWindow
                        .showAtLocation(
                            anchor,
                            Gravity.NO_GRAVITY,
                            iconRect.left,
                            iconRect.bottom
                        )
                }
            }
            5 -> Qf.g(target as Qf?, argument as String?)
            6 -> Rd.c(target as Rd?, argument as IronSourceError?)
            7 -> Rd.b(target as RewardedAd?, argument as Rd?)
            8 -> {
                val task = target as ForcedSenderTask
                val latch = argument as CountDownLatch
                // A failing send is swallowed, so the latch is still counted down and a thread
                // waiting on it is released.
                try {
                    ForcedSender.sendBlocking(task.transport, Priority.HIGHEST)
                } catch (ignored: Exception) {
                }
                latch.countDown()
            }
            9 -> (target as FontCallback).onFontRetrieved(argument as Typeface?)
            10 -> ShowOperationState.b(target as ShowOperationState?, argument as String?)
            11 -> ShowOperationState.d(target as ShowOperationState?, argument as UnityAds.UnityAdsShowCompletionState?)
            12 -> {
                val controller = target as androidx.fragment.app.e0
                val operation = argument as androidx.fragment.app.d0
                controller.b.remove(operation)
                controller.c.remove(operation)
            }
            13 -> Store.a(target as Int?, argument as String?)
            14 -> UnityAdsImplementation.a(target as IUnityAdsLoadListener?, argument as String?)
            15 -> {
                // The holder's listener is cast to ListReceiver and receives the list under the
                // holder's key; a null list is passed through as is.
                val holder = target as ListenerHolder
                val items = argument as List<*>?
                (holder.listener as ListReceiver).deliver(holder.key as String?, items)
            }
            16 -> {
                val controller = target as PlaybackController
                val info = argument as SessionInfo?
                val player = controller.player
                val sdkVersion = PlatformInfo.sdkVersion
                val engine = player.engine
                // The session info is stored on the engine before event 25 is sent, so listeners
                // reading the engine already see the new value.
                engine.sessionInfo = info
                engine.listeners.sendEvent(25, SessionInfoEvent(info))
            }
            17 -> {
                val controller = target as PlaybackController
                val counters = argument as CallbackHolder
                synchronized(counters) {}
                val player = controller.player
                val sdkVersion = PlatformInfo.sdkVersion
                val collector = player.engine.collector
                // One event stamp, taken for the queue tracker's reading period, is used both to
                // send event 1020 and inside the EventAction that carries the counters.
                val eventStamp = collector.createEventStamp(collector.queueTracker.readingPeriod as PeriodId?)
                collector.sendEvent(eventStamp, 1020, EventAction(eventStamp, counters, 20))
            }
            18 -> {
                val scrollView = target as NestedScrollView
                val child = argument as View
                val scrollViewBounds = Rect()
                scrollView.getHitRect(scrollViewBounds)
                // Scrolling happens only when getLocalVisibleRect reports that no part of the
                // child is visible.
                if (child.getLocalVisibleRect(scrollViewBounds).not()) {
                    // dy centres the child: a child at top 900 with height 100 in a 600-high view
                    // gives 900 - 300 + 50 = 650.
                    val dy =
                        child.top - scrollView.height / 2 + child.height / 2
                    // smoothScrollBy takes deltas, so the current scroll positions are subtracted
                    // to reach x 0 and y dy; from scrollY 200 that is a move of 450.
                    scrollView.smoothScrollBy(
                        0 - scrollView.scrollX,
                        dy - scrollView.scrollY
                    )
                }
            }
            19 -> {
                val view = target as View
                val activity = argument as Activity
                view.requestFocus()
                val imm = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // Focus is requested first so the view can take input. If the implicit show is
                // refused, a forced toggle is tried, and any exception from the toggle is only
                // printed.
                val shown = imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                try {
                    if (!shown) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            20 -> ViewIndexer.b(target as ViewIndexer?, argument as `ViewIndexer$schedule$indexingTask$1`?)
            21 -> ViewIndexer.a(target as String?, argument as ViewIndexer?)
            22 -> W1.a(target as W1?, argument as RelativeLayout?)
            23 -> WeiCpt.g(target as WeiCpt?, argument as com.mbridge.msdk.config.component.wei.model.a?)
            24 -> com.mbridge.msdk.config.component.pipeline.a.c(
                target as com.mbridge.msdk.config.component.pipeline.a?,
                argument as com.mbridge.msdk.config.component.base.b?
            )
            25 -> com.applovin.impl.adview.a.a(target as com.applovin.impl.adview.a?, argument as MotionEvent?)
            26 -> com.mbridge.msdk.config.component.info.provider.subprovider.a.b(
                target as com.mbridge.msdk.config.component.info.provider.subprovider.a?,
                argument as Context?
            )
            27 -> com.applovin.impl.adview.a.t(target as com.applovin.impl.adview.a?, argument as WebView?)
            28 -> com.applovin.impl.adview.a.p(target as com.applovin.impl.adview.a?, argument as AppLovinAd?)
            else -> com.applovin.impl.a2.D(target as com.applovin.impl.a2?, argument as String?)
        }
    }
}

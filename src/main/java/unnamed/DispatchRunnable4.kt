/*
 * Packs one deferred action into a Runnable. The tag picks the action, and fir and sec are cast to
 * the types that action needs before being passed on. Most tags forward both values to a static
 * helper of an ad, login, messaging or job-scheduling library. A few run their own logic: folding
 * a player's playback-info update into its state, completing a TaskCompletionSource from a call,
 * or showing a tooltip popup. Tags 0 to 28 each have their own branch, and every other tag falls
 * to the last one. A tag paired with values of the wrong types fails with ClassCastException when
 * run.
 */
package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.WindowInsets

import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment
import com.applovin.impl.c3
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAd
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Dk
import com.inmobi.media.J5
import com.inmobi.media.Jj
import com.inmobi.media.V1
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.D5
import com.ironsource.Fa
import com.ironsource.Nd
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

import java.util.concurrent.CountDownLatch

import kotlin.jvm.functions.Function0

/**
 * The opt-in covers the resumeUndispatched call used by tag 9.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class DispatchRunnable4(private val tag: Int, private val fir: Any, private val sec: Any): Runnable {
    override fun run() {
        when(tag) {
            // Tags 0 to 2 call overloads of one static helper, chosen by the type that sec is cast
            // to.
            0 -> Dk.a(fir as Dk, sec as InMobiAdRequestStatus)
            1 -> Dk.a(fir as Dk, sec as V1)
            2 -> Dk.a(fir as Dk, sec as AdMetaInfo)
            3 -> {
                fir as PlayerImpl
                sec as PlaybackInfoUpdate
                // Acknowledged operations are subtracted from the player's pending count. For
                // example, 3 pending minus 2 acknowledged leaves 1, so nothing is applied until a
                // later update brings the count to 0.
                fir.pendingOperationAcks -= sec.operationAcks
                val pendingAcks = fir.pendingOperationAcks
                // A reported discontinuity is remembered even while acknowledgements are still
                // pending, so it reaches the update that is finally applied.
                if (sec.positionDiscontinuity) {
                    fir.pendingDiscontinuityReason = sec.discontinuityReason
                    fir.pendingDiscontinuity = true
                }
                if (pendingAcks == 0) {
                    val newTimeline = (sec.playbackInfo as PlaybackInfo).timeline
                    // When a timeline goes from non-empty to empty, the masking window index
                    // resets to -1 and the masking position to 0.
                    if (!fir.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        fir.maskingWindowIndex = -1
                        fir.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines = (newTimeline as CompositeTimeline).childTimelines.asList()
                        // The new timeline must hold exactly one child per media source holder, or
                        // checkState throws. Each holder then takes the child at its own index.
                        Preconditions.checkState(timelines.size == fir.mediaSourceHolders.size)
                        for (index in timelines.indices) {
                            (fir.mediaSourceHolders[index] as MediaSourceHolder).timeline = timelines[index] as Timeline
                        }
                    }
                    // These defaults are kept only when a pending discontinuity isn't ruled out
                    // below.
                    var positionDiscontinuity = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (fir.pendingDiscontinuity) {
                        val info = sec.playbackInfo as PlaybackInfo
                        // The same period with a start position equal to the current one means
                        // playback didn't jump, so no discontinuity is reported.
                        if (info.periodId == fir.playbackInfo.periodId &&
                            info.discontinuityStartPositionUs == fir.playbackInfo.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a non-ad period, the start position is shifted into window time.
                            // For example, a start of 5000 µs in a period placed 1000000 µs into
                            // its window gives 1005000 µs. Ad periods and empty timelines keep the
                            // raw start position.
                            if (!newTimeline.isEmpty() && !info.periodId.isAd()) {
                                val periodId = info.periodId
                                val startPositionUs = info.discontinuityStartPositionUs
                                val period = fir.period
                                // Fills the player's reused period object, which the next line
                                // reads.
                                newTimeline.getPeriodByUid(periodId.periodUid, period)
                                discontinuityPositionUs = startPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = info.discontinuityStartPositionUs
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // Cleared before updatePlaybackInfo so the flag doesn't carry into the next
                    // update.
                    fir.pendingDiscontinuity = false
                    fir.updatePlaybackInfo(
                        sec.playbackInfo as PlaybackInfo,
                        1,
                        positionDiscontinuity,
                        fir.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1
                    )
                }
            }
            4 -> Fa.p(fir as LevelPlayAdError, sec as Fa)
            5 -> Fa.n(fir as Fa, sec as LevelPlayBannerAdViewListener)
            // Hands the intent to the handler on the thread running this runnable.
            6 -> (fir as IntentHandler).handleIntent(sec as Intent)
            7 -> {
                fir as FirebaseMessaging
                sec as TaskCompletionSource<String?>
                try {
                    // The task gets the result of fir.a(). An Exception goes to the task instead
                    // of the thread, while an Error still propagates.
                    sec.setResult(fir.a())
                } catch (e: Exception) {
                    sec.setException(e)
                }
            }
            8 -> {
                fir as String
                sec as FragmentException

                // Logs the violation and then rethrows it, so the running thread dies.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fir", sec)
                throw sec
            }

            9 -> {
                fir as kotlinx.coroutines.CancellableContinuation<Unit>
                sec as kotlinx.coroutines.CoroutineDispatcher
                // Resumes the continuation with Unit in the current thread instead of dispatching
                // it again through sec.
                with(fir) { sec.resumeUndispatched(Unit) }
            }
            10 -> {
                fir as java.util.concurrent.Callable<*>
                sec as TaskCompletionSource<Any?>
                try {
                    // The same pattern as tag 7, but for any Callable: its return value or its
                    // Exception completes the task.
                    sec.setResult(fir.call())
                } catch (e: Exception) {
                    sec.setException(e)
                }
            }

            // Tags 11 to 22 pass both values straight to a static helper. The casts only check the
            // types that helper takes.
            11 -> {
                fir as InMobiBanner
                sec as Function0<Unit>
                InMobiBanner.a(fir, sec)
            }
            12 -> {
                fir as SdkInitializationListener
                sec as String
                InMobiSdk.b(fir, sec)
            }
            13 -> {
                fir as Map<String, Object>
                sec as D5
                InlineStoreActivity.b(fir, sec)
            }
            14 -> {
                fir as Runnable
                sec as CountDownLatch
                IronSourceThreadManager.b(fir, sec)
            }

            15 -> {
                fir as Map<String, String>
                sec as Context
                J5.a(fir, sec)
            }

            16 -> {
                fir as Int
                sec as Context
                J5.a(fir, sec)
            }

            17 -> {
                fir as WindowInsets
                sec as Context
                J5.b(fir as WindowInsets, sec as Context)
            }

            18 -> {
                fir as Intent
                sec as Context
                Jj.a(fir, sec)
            }

            19 -> {
                fir as JobInfoSchedulerService
                sec as JobParameters
                JobInfoSchedulerService.a(fir, sec)
            }

            20 -> {
                fir as LevelPlayNativeAd
                sec as IronSourceError
                LevelPlayNativeAd.e(fir, sec)
            }

            21 -> {
                fir as LoginButton
                sec as FetchedAppSettings
                LoginButtonTasks.b(fir, sec)
            }

            22 -> {
                fir as String
                sec as LoginButton
                LoginButtonTasks.c(fir, sec as LoginButton)
            }

            23 -> {
                fir as MainPromtFragment
                sec as View
                // The tooltip shows only on the fragment's first load, and later runs do nothing.
                if (fir.isFirstLoad) {
                    val location = IntArray(2)
                    sec.getLocationOnScreen(location)
                    // The rect spans the view's on-screen bounds, so left and bottom below place
                    // the popup at the view's left edge, just under it.
                    Rect(
                        location[0],
                        location[1],
                        location[0] + sec.width,
                        location[1] + sec.height
                    ).apply {
                        // Hiển thị tooltip ngay dưới view
                        val popup = fir.popupWindow

                        // The popup content is measured with unspecified size constraints before
                        // it is shown.
                        popup.contentView.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                        fir.popupWindow.showAtLocation(sec, 0, left, bottom)
                    }
                }
            }

            // Tags 24 to 28 again forward both values to static helpers of ad-mediation and view
            // classes.
            24 -> {
                fir as MaxFullscreenAdImpl
                sec as Long
                MaxFullscreenAdImpl.n(fir as MaxFullscreenAdImpl, sec as Long)
            }

            25 -> {
                fir as MaxFullscreenAdImpl.b
                sec as MaxAd
                MaxFullscreenAdImpl.b.e(fir as MaxFullscreenAdImpl.b, sec as MaxAd)
            }

            26 -> {
                fir as MaxFullscreenAdImpl.b
                sec as c3
                MaxFullscreenAdImpl.b.f(fir as MaxFullscreenAdImpl.b, sec as c3)
            }

            27 -> {
                fir as MediationServiceImpl.b
                sec as MaxAd
                MediationServiceImpl.b.a(fir, sec)
            }

            28 -> {
                fir as View
                sec as MetadataViewObserver
                MetadataViewObserver.a(fir as View, sec as MetadataViewObserver)
            }

            else -> {
                // Every unmatched tag, negative ones included, runs this branch, so such a tag
                // works only with values of these two types.
                fir as Nd
                sec as IronSourceError
                Nd.h(fir as Nd, sec as IronSourceError)
            }
        }
    }
}

/*
 * Runnable whose id selects one of many fixed actions on target, so a single class can be posted
 * to handlers and frame callbacks for unrelated jobs. target is cast to the type that id expects,
 * so pairing an id with the wrong object fails with a ClassCastException when run. Most ids
 * forward to one static method or a single call. The longer ones relaunch an activity, step spring
 * animations once per display frame and repost themselves while work remains, count down pending
 * tasks or references, and restart a sale countdown from stored preferences.
 */
package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.Choreographer
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.base.fragment.BaseFragment
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.dialogs.DialogChangeProfile
import com.talsania.aiassistant.ui.dialogs.DialogSaleInAppPurchase
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.facebook.GraphRequest
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.google.android.material.carousel.CarouselLayoutManager
import com.inmobi.media.A0
import com.inmobi.media.D4
import com.ironsource.Ae
import com.ironsource.Ne
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.banners.BannerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DispatchRunnable3(val target: Any?, val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> A0.a(target as A0)
            1 -> {
                // Recreates the activity; on API 26/27 it is relaunched through the activity thread
                val activity = target as Activity
                // A finishing activity is left alone and nothing is recreated.
                if (!activity.isFinishing) {
                    val mainHandler = ActivityRelauncher.mainHandler
                    val relaunchMethod = ActivityRelauncher.relaunchMethod
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 a plain recreate() is used, with no reflection.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // The reflective path is tried only when a stop method was found, and on
                        // API 26/27 only when the relaunch method was found as well; otherwise
                        // control drops to the plain recreate at the end.
                        if ((sdkInt != 26 && sdkInt != 27 || relaunchMethod != null) &&
                            (ActivityRelauncher.stopActivityMethod != null || ActivityRelauncher.stopActivityFallbackMethod != null)
                        ) {
                            try {
                                // The token and the activity thread are read through reflective
                                // fields; if either is null, control falls through to the plain
                                // recreate.
                                val token = ActivityRelauncher.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRelauncher.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        // The watcher is registered before the relaunch so it
                                        // receives the lifecycle callbacks that the relaunch
                                        // triggers.
                                        val callbacks = RelaunchLifecycleWatcher(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        // Posted to the main handler, kind 2 runs only after this
                                        // message finishes, with the watcher and the token.
                                        mainHandler.post(PairedDispatchRunnable(2, callbacks, token))
                                        val isOreo = sdkInt == 26 || sdkInt == 27
                                        try {
                                            if (isOreo) {
                                                // On API 26/27 the activity thread's relaunch method
                                                // is called reflectively with the token, and the
                                                // remaining arguments are given as null, 0 or false.
                                                relaunchMethod.invoke(
                                                    activityThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Kind 3 is posted in finally, so it is queued with
                                            // the application and the watcher even when the
                                            // relaunch call throws.
                                            mainHandler.post(PairedDispatchRunnable(3, application, callbacks))
                                        }
                                        // Returning here skips the plain recreate at the end, so
                                        // the activity is not recreated twice.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            2 -> Ae.h(target as com.ironsource.re)
            3 -> Ae.i(target as IronSourceError)
            4 -> Ae.f(target as Ne)
            5 -> {
                // Advances every registered spring animation by one frame
                val handler = (target as FrameAnimationHandler).dispatcher.handler as FrameAnimationHandler
                // uptimeMillis becomes each animator's frame time, while currentTime, read
                // separately, decides whether a delayed start is due.
                val uptimeMillis = SystemClock.uptimeMillis()
                val callbacks = handler.callbacks
                val currentTime = SystemClock.uptimeMillis()
                var index = 0
                // Slots are nulled rather than removed during this loop, so index stays valid;
                // finished animators leave null holes that are compacted after the loop.
                while (index < callbacks.size) {
                    val animator = callbacks[index] as SpringAnimator?
                    index++
                    if (animator == null) {
                        continue
                    }
                    val delayedStartTimes = handler.delayedStartTimes
                    // An animator with a start time stays idle until that time has passed; once it
                    // has, the entry is dropped so later frames skip this check.
                    val startTime = delayedStartTimes.get(animator) as Long?
                    if (startTime != null) {
                        if (startTime >= currentTime) {
                            continue
                        }
                        delayedStartTimes.remove(animator)
                    }
                    val lastFrameTime = animator.lastFrameTime
                    // A zero lastFrameTime marks the first frame: only the time is recorded and
                    // the current value is pushed, with no spring step.
                    if (lastFrameTime == 0L) {
                        animator.lastFrameTime = uptimeMillis
                        animator.setPropertyValue(animator.value)
                    } else {
                        animator.lastFrameTime = uptimeMillis
                        val durationScale = SpringAnimator.getFrameHandler().durationScale
                        // Elapsed time is divided by the duration scale, so 16 ms at scale 0.5
                        // gives a deltaT of 32 ms. A scale of 0 uses Int.MAX_VALUE ms as the step.
                        val deltaT = if (durationScale == 0.0f) Int.MAX_VALUE.toLong() else ((uptimeMillis - lastFrameTime) / durationScale).toLong()
                        val finished: Boolean
                        // An end request moves straight to the final position, applying any
                        // pending target first, and finishes on this frame.
                        if (animator.endRequested) {
                            val pendingPosition = animator.pendingPosition
                            // Float.MAX_VALUE in pendingPosition means no new target is waiting.
                            if (pendingPosition != Float.MAX_VALUE) {
                                animator.spring.finalPosition = pendingPosition.toDouble()
                                animator.pendingPosition = Float.MAX_VALUE
                            }
                            animator.value = animator.spring.finalPosition.toFloat()
                            animator.velocity = 0.0f
                            animator.endRequested = false
                            finished = true
                        } else {
                            if (animator.pendingPosition != Float.MAX_VALUE) {
                                val currentSpring = animator.spring
                                // A new target that arrives mid-flight is blended in by spending
                                // half the step on the old final position and half on the new one;
                                // with a deltaT of 33 each half is 16 ms, so integer division
                                // drops 1 ms.
                                val halfDeltaT = deltaT / 2L
                                val midState = currentSpring.updateValues(animator.value.toDouble(), animator.velocity.toDouble(), halfDeltaT)
                                val pendingSpring = animator.spring
                                pendingSpring.finalPosition = animator.pendingPosition.toDouble()
                                animator.pendingPosition = Float.MAX_VALUE
                                val endState = pendingSpring.updateValues(midState.value.toDouble(), midState.velocity.toDouble(), halfDeltaT)
                                animator.value = endState.value
                                animator.velocity = endState.velocity
                            } else {
                                val state = animator.spring.updateValues(animator.value.toDouble(), animator.velocity.toDouble(), deltaT)
                                animator.value = state.value
                                animator.velocity = state.velocity
                            }
                            // The stepped value is clamped to [minValue, maxValue] before the rest
                            // test.
                            animator.value = max(animator.value, animator.minValue)
                            animator.value = min(animator.value, animator.maxValue)
                            val value = animator.value
                            val velocity = animator.velocity
                            val spring = animator.spring
                            // The spring counts as settled only when both its speed and its
                            // distance to the final position are under their thresholds; it then
                            // moves to the final position with zero velocity.
                            if (!(abs(velocity) < spring.velocityThreshold) || !(abs(value - spring.finalPosition.toFloat()) < spring.valueThreshold)) {
                                finished = false
                            } else {
                                animator.value = animator.spring.finalPosition.toFloat()
                                animator.velocity = 0.0f
                                finished = true
                            }
                        }
                        // Clamped again so that an ended or settled value also stays in range
                        // before it is written to the property.
                        animator.value = min(animator.value, animator.maxValue)
                        animator.value = max(animator.value, animator.minValue)
                        animator.setPropertyValue(animator.value)
                        // A finished animator stops running, loses any delayed start and has its
                        // slot in the shared list nulled, with listDirty set so that compaction
                        // happens after the frame loop.
                        if (finished) {
                            val endListeners = animator.endListeners
                            animator.running = false
                            val frameHandler = SpringAnimator.getFrameHandler()
                            frameHandler.delayedStartTimes.remove(animator)
                            val handlerCallbacks = frameHandler.callbacks
                            val position = handlerCallbacks.indexOf(animator)
                            if (position >= 0) {
                                handlerCallbacks[position] = null
                                frameHandler.listDirty = true
                            }
                            // Resetting lastFrameTime and startValueSet makes a later start go
                            // through the first-frame path again.
                            animator.lastFrameTime = 0L
                            animator.startValueSet = false
                            var listenerIndex = 0
                            while (listenerIndex < endListeners.size) {
                                if (endListeners[listenerIndex] != null) {
                                    // The animator's value is used as the seek fraction for each
                                    // end listener.
                                    val fraction = animator.value
                                    val controller = (endListeners[listenerIndex] as SeekEndListener).controller
                                    val notification = TransitionNotifications.ON_END
                                    val transition = controller.transition
                                    // Below 1, the transition is driven from the controller's play
                                    // time to its total duration, the reset action runs, the
                                    // animators are cleared and the saved clone parent gets the
                                    // end notification; at 1 or above, the transition itself is
                                    // notified.
                                    if (fraction < 1.0f) {
                                        val totalDuration = transition.getTotalDurationMillis()
                                        val child = (transition as TransitionGroup).getTransitionAt(0)
                                        val cloneParent = child.mCloneParent
                                        // mCloneParent is cleared before the seek and is notified
                                        // afterwards through the saved reference.
                                        child.mCloneParent = null
                                        transition.setCurrentPlayTimeMillis(-1L, controller.currentPlayTime)
                                        transition.setCurrentPlayTimeMillis(totalDuration, -1L)
                                        controller.currentPlayTime = totalDuration
                                        val resetAction = controller.resetAction
                                        if (resetAction != null) {
                                            resetAction.run()
                                        }
                                        transition.mAnimators.clear()
                                        if (cloneParent != null) {
                                            cloneParent.notifyListeners(notification, true)
                                        }
                                    } else {
                                        transition.notifyListeners(notification, false)
                                    }
                                }
                                listenerIndex++
                            }
                            // Null listener entries are removed from the back, so earlier indices
                            // do not shift.
                            for (i in endListeners.size - 1 downTo 0) {
                                if (endListeners[i] == null) {
                                    endListeners.removeAt(i)
                                }
                            }
                        }
                    }
                }
                // Compaction runs once per frame, and only when some animator finished.
                if (handler.listDirty) {
                    for (i in callbacks.size - 1 downTo 0) {
                        if (callbacks[i] == null) {
                            callbacks.removeAt(i)
                        }
                    }
                    // When no animators are left on API 33 and up, the duration scale listener is
                    // unregistered and its holder is cleared.
                    if (callbacks.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val listenerHolder = handler.scaleListenerHolder
                        ValueAnimator.unregisterDurationScaleChangeListener(listenerHolder.value as ValueAnimator.DurationScaleChangeListener)
                        listenerHolder.value = null
                    }
                    handler.listDirty = false
                }
                // While animators remain, a new frame callback wrapping the handler's frame
                // runnable is posted, so this step repeats every frame until the list is empty.
                if (callbacks.size > 0) {
                    val choreographerHolder = handler.choreographerHolder
                    val frameRunnable = handler.frameRunnable
                    (choreographerHolder.value as Choreographer).postFrameCallback(FrameCallbackAdapter(frameRunnable))
                }
            }
            6 -> AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest)
            7 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity)
            8 -> AppLovinNativeAdImpl.g(target as AppLovinNativeAdImpl)
            9 -> {
                val counter = target as PendingTaskCounter
                synchronized(counter.lock) {
                    // A closed counter ignores further completions.
                    if (!counter.closed) {
                        counter.pendingCount -= 1L
                        val remaining = counter.pendingCount
                        // Reaching exactly zero calls onAllDone, while dropping below zero records
                        // an IllegalStateException as the counter's error instead. For example, a
                        // pendingCount of 1 goes to 0 and onAllDone runs; one more run takes it to
                        // -1.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val illegalStateException = IllegalStateException()
                                synchronized(counter.lock) {
                                    counter.error = illegalStateException
                                }
                            } else {
                                counter.onAllDone()
                            }
                        }
                    }
                }
            }
            10 -> BannerView.a(target as BannerView)
            11 -> {
                val mainActivity = target as MainActivity
                // Resets the sale start to 0 and records the current time under the last-close
                // key, then shows the sale dialog; apply() writes the preference asynchronously.
                mainActivity.getDiComponent().preferences().setStartSaleTime(0L)
                val preferences = mainActivity.getDiComponent().preferences()
                val currentTimeMillis = System.currentTimeMillis()
                val editor = preferences.prefs.edit()
                editor.putLong("key_lasttime_close_dialog_sale", currentTimeMillis)
                editor.apply()
                mainActivity.showSaleInAppPurchaseDialog()
            }
            12 -> {
                val baseFragment = target as BaseFragment<*, *>
                val diComponent = baseFragment.getDiComponent()
                diComponent.preferences().setStartSaleTime(0L)
                val preferences = baseFragment.getDiComponent().preferences()
                val currentTimeMillis = System.currentTimeMillis()
                val editor = preferences.prefs.edit()
                editor.putLong("key_lasttime_close_dialog_sale", currentTimeMillis)
                editor.apply()
                // These are the same steps as kind 11, but from a fragment. Its activity must be a
                // BaseActivity, and a detached fragment has a null activity, which fails the cast.
                val activity2 = baseFragment.activity
                (activity2 as BaseActivity<*, *>).showSaleInAppPurchaseDialog()
            }
            13 -> BiddingBaseManager.c(target as BiddingBaseManager)
            14 -> (target as BannerViewHolder).focusView.requestFocus()
            15 -> (target as BottomSheetAdsLanguageBinding).btnNext2.setEnabled(true)
            16 -> CarouselLayoutManager.c(target as CarouselLayoutManager)
            17 -> {
                // Types the guide's next line, as DelayedRunnable4 kind 17 does.
                val chatActivity = target as ChatActivity
                chatActivity.typeNextGuide()
            }
            18 -> CodelessMatcher.a(target as CodelessMatcher)
            19 -> {
                val executor = target as DeferredRunExecutor
                val runnable = executor.pendingRunnable
                // The pending runnable runs at most once. It is cleared only after run() returns,
                // so it stays set if it throws.
                if (runnable != null) {
                    runnable.run()
                    executor.pendingRunnable = null
                }
            }
            20 -> (target as DelayedTask).run()
            21 -> {
                val resource = target as RefCountedResource
                // At zero the releaser runs. Going below zero throws an IllegalStateException
                // carrying the count, which has already been stored; for example, a refCount of 0
                // becomes -1 and then throws.
                val count = resource.refCount - 1
                resource.refCount = count
                if (count <= 0) {
                    if (count < 0) {
                        throw IllegalStateException(resource.refCount.toString())
                    }
                    resource.releaser.onRelease()
                }
            }
            22 -> D4.a(target as D4)
            23 -> {
                val analyticsCollector = target as AnalyticsCollector
                // The event is sent with the collector's current time, and the listeners are
                // flushed afterwards.
                analyticsCollector.sendEvent(analyticsCollector.currentEventTime(), 1028, ParamEvent(29))
                analyticsCollector.listeners.flush()
            }
            24 -> {
                val watchdog = target as PlaybackWatchdog
                // After at least 300000 ms (five minutes) of idle time, the player is flagged for
                // reload and the idle time starts over; shorter idle times do nothing.
                if (watchdog.idleDurationMs >= 300000L) {
                    (watchdog.playerHolder.value as PlayerImpl).reloadRequested = true
                    watchdog.idleDurationMs = 0L
                }
            }
            25 -> {
                // A null element means nothing is pending, and nothing runs.
                val seekCancel = (target as Ref.ObjectRef<*>).element as Function0<*>?
                if (seekCancel != null) {
                    seekCancel.invoke()
                }
            }
            // 4 is View.INVISIBLE, which is applied to every view in the list.
            26 -> ViewVisibilityHelper.setVisibility(4, target as ArrayList<View>)
            27 -> {
                val group = target as androidx.fragment.app.g
                // Level 2 is Log.VERBOSE, so the message is logged only when that level is enabled
                // for the tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                for (entry in group.c) {
                    (entry as OperationEntry).effect.onCommit(group)
                }
            }
            28 -> {
                val binding = (target as DialogChangeProfile).binding
                // binding!! throws if the dialog has no binding; when there is no insets
                // controller, the keyboard is not requested.
                val editText = (binding!! as DialogChangeProfileBinding).edtDataChange
                val controller = ViewCompat.getWindowInsetsController(editText)
                if (controller != null) {
                    controller.show(WindowInsetsCompat.Type.ime())
                }
            }
            else -> {
                val dialogSaleInAppPurchase = target as DialogSaleInAppPurchase
                // A stored start of 0 means no sale is running, so one starts now and is saved;
                // kinds 11 and 12 reset this value to 0.
                var saleStart = dialogSaleInAppPurchase.getDiComponent().preferences().prefs.getLong("startSaleAHour", 0L)
                if (saleStart == 0L) {
                    saleStart = System.currentTimeMillis()
                    dialogSaleInAppPurchase.getDiComponent().preferences().setStartSaleTime(saleStart)
                }
                val elapsed = System.currentTimeMillis() - saleStart
                // Any running timer is cancelled so that only one countdown is active.
                val countDownTimer = dialogSaleInAppPurchase.countDownTimer
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                }
                // The remaining time is the configured minutes in ms minus the elapsed time, so 30
                // minutes with 5 elapsed gives 1,800,000 − 300,000 = 1,500,000 ms. No lower bound
                // is applied here.
                val timeSaleShowDialogMinute = RemoteAdConfig.getTimeSaleShowDialogMinute() * 60000 - elapsed
                val countdownTimerAdapter = CountdownTimerAdapter(dialogSaleInAppPurchase, timeSaleShowDialogMinute)
                dialogSaleInAppPurchase.countDownTimer = countdownTimerAdapter
                countdownTimerAdapter.start()
            }
        }
    }
}

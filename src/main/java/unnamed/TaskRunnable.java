/*
 * Packs one deferred action into a Runnable whose integer kind picks a branch in run(), with
 * receiver and payload as the two arguments that branch casts and uses. Many branches only forward
 * the pair to a call on an SDK or app class. Others do the work inline: advancing a serial queue,
 * completing a future, publishing a lazily provided value, persisting a non-fatal crash event,
 * preparing a worker thread, or starting a chat send. No state is kept beyond the three final
 * fields, so each run of an instance repeats the same branch. The two typed constructors fix kind
 * at 4 and 19 and place their arguments in the slots those branches read.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.ComponentActivity;
import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.talsania.aiassistant.datas.models.ResMessageNew;
import com.talsania.aiassistant.ui.activities.ChatActivity;
import com.talsania.aiassistant.ui.customview.typerwriter.TypeWriterTextView;
import com.talsania.aiassistant.ui.dialogs.DialogInstructChatSpecial;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.inmobi.media.D1;
import com.inmobi.media.Dk;
import com.ironsource.A9;
import com.ironsource.Ae;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 28 each have their own case, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;
    /**
     * First argument of the chosen branch; its required type depends on kind, and a mismatch only
     * surfaces as a ClassCastException when run() executes.
     */
    public final Object receiver;
    /**
     * Second argument, cast at run time just like receiver; depending on kind it holds a Runnable,
     * a value, a listener or a view binding.
     */
    public final Object payload;

    public TaskRunnable(
            int kind,
            Object receiver,
            Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Kind 4 reads the error from receiver and the listener from payload, so the arguments are
     * stored in the reverse of their parameter order.
     */
    public TaskRunnable(com.ironsource.re listener, IronSourceError error) {
        this(4, error, listener);
    }

    /**
     * Kind 19 persists the exception as a non-fatal crash event for the core's controller.
     */
    public TaskRunnable(CrashReportCore core, Exception exception) {
        this(19, core, exception);
    }

    @Override public void run() {
        switch (this.kind) {
            case 0: {
                final IronSourceError error = (IronSourceError)this.receiver;
                final A9 target = (A9)this.payload;
                A9.c(error, target);
                break;
            }
            case 1: {
                final InterstitialAd interstitialAd = (InterstitialAd)this.receiver;
                final A9 target = (A9)this.payload;
                A9.b(interstitialAd, target);
                break;
            }
            case 2: {
                final ActivityHandler activityHandler = (ActivityHandler)this.receiver;
                final AdjustThirdPartySharing adjustThirdPartySharing = (AdjustThirdPartySharing)this.payload;
                ActivityHandler.U(adjustThirdPartySharing, activityHandler);
                break;
            }
            case 3: {
                final ActivityHandler activityHandler = (ActivityHandler)this.receiver;
                final AdjustConfig adjustConfig = (AdjustConfig)this.payload;
                ActivityHandler.g(activityHandler, adjustConfig);
                break;
            }
            case 4: {
                final com.ironsource.re listener = (com.ironsource.re)this.payload;
                final IronSourceError error = (IronSourceError)this.receiver;
                Ae.j(listener, error);
                break;
            }
            case 5: {
                final SerialTaskQueue taskQueue = (SerialTaskQueue)this.receiver;
                final Runnable runnable = (Runnable)this.payload;
                // The finally block lets the queue move on to its next task even when this one
                // throws; the exception still propagates after scheduleNext returns.
                try {
                    runnable.run();
                }
                finally {
                    taskQueue.scheduleNext();
                }
                break;
            }
            case 6: {
                final AppLovinAdLoadListener adLoadListener = (AppLovinAdLoadListener)this.receiver;
                final Object ad = this.payload;
                AppLovinAdServiceImpl.e(adLoadListener, (com.applovin.impl.sdk.ad.b)ad);
                break;
            }
            case 7: {
                final AppLovinAdapterAdViewListener appLovinAdapterAdViewListener = (AppLovinAdapterAdViewListener)this.receiver;
                final Object ad = this.payload;
                AppLovinAdapterAdViewListener.a(appLovinAdapterAdViewListener, (AppLovinAd)ad);
                break;
            }
            case 8: {
                final AppLovinFullscreenActivity appLovinFullscreenActivity = (AppLovinFullscreenActivity)this.receiver;
                final Object value = this.payload;
                AppLovinFullscreenActivity.c(appLovinFullscreenActivity, (Long)value);
                break;
            }
            case 9: {
                final AppLovinFullscreenActivity appLovinFullscreenActivity = (AppLovinFullscreenActivity)this.receiver;
                final Object value = this.payload;
                AppLovinFullscreenActivity.a(appLovinFullscreenActivity, (com.applovin.impl.n2)value);
                break;
            }
            case 10: {
                final PlaybackController playbackController = (PlaybackController)this.receiver;
                final CallbackHolder counters = (CallbackHolder)this.payload;
                // Taking the lock publishes the counters' latest values before reporting
                synchronized (counters) {
                }
                // The event is stamped with the queue tracker's reading period, and the same stamp
                // is used both for sending event 1013 and for the action that carries the
                // counters.
                final PlaybackController.Collector analytics = playbackController.player.engine.collector;
                final PlaybackController.Collector.EventStamp eventTime = analytics.createEventStamp(analytics.queueTracker.readingPeriod);
                analytics.sendEvent(
                        eventTime,
                        1013,
                        new EventAction(eventTime, counters, 18));
                break;
            }
            case 11: {
                final BiddingBaseManager biddingBaseManager = (BiddingBaseManager)this.receiver;
                final Object signals = this.payload;
                BiddingBaseManager.a(biddingBaseManager, (BiddingSignals)signals);
                break;
            }
            case 12: {
                final BiddingBaseManager biddingBaseManager = (BiddingBaseManager)this.receiver;
                final Object text = this.payload;
                BiddingBaseManager.b(biddingBaseManager, (String)text);
                break;
            }
            case 13: {
                final ChatActivity chatActivity = (ChatActivity)this.receiver;
                final String text = (String)this.payload;
                // Shows the message list and hides the typing guide, then marks the repository as
                // loading before the request is sent.
                final ActivityChatBinding binding = (ActivityChatBinding)chatActivity.getBinding();
                UiExtensions.visible(binding.rcvChatMessage);
                UiExtensions.gone(binding.rcvTypingGuide);
                chatActivity.getRepository().isLoading().setValue(Boolean.TRUE);
                final List<ResMessageNew.Message> messages = chatActivity.getMessages();
                // The scan stops at the first message typed PDF or URL; if the second message is a
                // PDF, the flag is set there and the rest are never read. An empty list leaves it
                // false.
                boolean hasDocument = false;
                for (ResMessageNew.Message message : messages) {
                    if ("PDF".equals(message.getType()) || "URL".equals(message.getType())) {
                        hasDocument = true;
                        break;
                    }
                }
                // No image: the image arguments keep their defaults.
                chatActivity.getRepository().sendMessage(text, "", chatActivity.getChatMode(), hasDocument, android.net.Uri.EMPTY);
                break;
            }
            case 14: {
                final String eventName = (String)this.receiver;
                final Object parameters = this.payload;
                // The event name is stored in receiver but passed as the second argument, after
                // the bundle.
                CodelessLoggingEventListener.a((Bundle)parameters, eventName);
                break;
            }
            case 15: {
                final ComponentActivity componentActivity = (ComponentActivity)this.receiver;
                final androidx.activity.OnBackPressedDispatcher backPressedDispatcher = (androidx.activity.OnBackPressedDispatcher)this.payload;
                // The observer is registered when this task runs, not when it is created, so it
                // only sees lifecycle events from that point on.
                componentActivity.getLifecycle().addObserver(new ActivityLifecycleObserver(0, backPressedDispatcher, componentActivity));
                break;
            }
            case 16: {
                final LazySingleton lazySingleton = (LazySingleton)this.receiver;
                final ModelManagerProvider provider = (ModelManagerProvider)this.payload;
                // A second provide is rejected with an exception before any state changes.
                if (lazySingleton.instance != LazySingleton.UNINITIALIZED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                final ProviderHandler handler;
                // Taking the waiters, clearing them and publishing the instance happen as one step
                // under the lock. A reader that locks sees either the old waiters or the new
                // instance, never a mix of the two.
                synchronized (lazySingleton) {
                    handler = lazySingleton.waiters;
                    lazySingleton.waiters = null;
                    lazySingleton.instance = provider;
                }
                // Waiters are notified after the lock is released, so their callbacks do not run
                // while it is held.
                handler.handle(provider);
                break;
            }
            case 17: {
                final LazyProviderSet providerSet = (LazyProviderSet)this.receiver;
                final ModelManagerProvider provider = (ModelManagerProvider)this.payload;
                // Until resolvedSet exists, providers are queued unresolved; once it exists, each
                // new provider is resolved at once with get() and its value added. The lock makes
                // the null check and the add a single step.
                synchronized (providerSet) {
                    if (providerSet.resolvedSet == null) {
                        providerSet.pendingProviders.add(provider);
                    }
                    else {
                        providerSet.resolvedSet.add(provider.get());
                    }
                }
                break;
            }
            case 18: {
                final CrashReportController controller = (CrashReportController)this.receiver;
                final Object eventName = this.payload;
                controller.recordEvent((String)eventName, Boolean.FALSE);
                break;
            }
            case 19: {
                final CrashReportCore core = (CrashReportCore)this.receiver;
                final Object failure = this.payload;
                // Non-fatal events written by this branch carry no custom keys.
                final Map<String, String> customKeys = Collections.EMPTY_MAP;
                final CrashReportController controller = core.controller;
                final Thread currentThread = Thread.currentThread();
                final long currentTimeMillis = System.currentTimeMillis();
                final ExceptionHandlerWrapper handler = controller.uncaughtExceptionHandler;
                // While the uncaught-exception handler is processing a crash, the non-fatal event
                // is dropped instead of being written alongside it.
                if (handler != null && handler.handlingException.get()) {
                    break;
                }
                // Integer division truncates to whole seconds, so 5,999 ms becomes 5 s.
                final long timestampSeconds = currentTimeMillis / 1000L;
                final String sessionId = controller.getCurrentSessionId();
                // Without an open session there is nothing to attach the event to, so it is logged
                // as a warning and discarded.
                if (sessionId == null) {
                    Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", (Throwable)null);
                    break;
                }
                final Exception exception = (Exception)failure;
                final EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, customKeys);
                final SessionReportCoordinator coordinator = controller.reportCoordinator;
                final StringBuilder sb = new StringBuilder();
                sb.append("Persisting non-fatal event for session ");
                sb.append(sessionId);
                final String message = sb.toString();
                // Level 2 is Log.VERBOSE, so this message only appears when verbose logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", message, (Throwable)null);
                }
                // The thread recorded is the one running this task, read at entry, and the event
                // type is "error".
                coordinator.persistEvent(exception, currentThread, "error", metadata, false);
                break;
            }
            case 20: {
                final PriorityThreadFactory threadFactory = (PriorityThreadFactory)this.receiver;
                final Runnable runnable = (Runnable)this.payload;
                // Both settings apply to whichever thread runs this task and stay in force after
                // the runnable returns; a null policy keeps the thread's existing one.
                android.os.Process.setThreadPriority(threadFactory.threadPriority);
                final StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                break;
            }
            case 21: {
                final Context context = (Context)this.receiver;
                final D1 target = (D1)this.payload;
                D1.a(context, target);
                break;
            }
            case 22: {
                final DelegateHolder delegateHolder = (DelegateHolder)this.receiver;
                final MessageType messageType = (MessageType)this.payload;
                final PlaybackController eventDispatcher = ((AudioCodecRenderer)delegateHolder.target).eventDispatcher;
                final Handler handler = eventDispatcher.handler;
                // With no handler the event is dropped; otherwise it is posted, so delivery
                // happens on the handler's thread.
                if (handler != null) {
                    handler.post(new EventRunnable(eventDispatcher, messageType, 2));
                    break;
                }
                break;
            }
            case 23: {
                final androidx.fragment.app.h container = (androidx.fragment.app.h)this.receiver;
                final androidx.fragment.app.d0 operation = (androidx.fragment.app.d0)this.payload;
                container.a(operation);
                break;
            }
            case 24: {
                final androidx.fragment.app.g group = (androidx.fragment.app.g)this.receiver;
                final ViewGroup viewGroup = (ViewGroup)this.payload;
                // Operations whose fragment has no view are skipped; each remaining view is handed
                // on together with the container viewGroup.
                final Iterator iterator = group.c.iterator();
                while (iterator.hasNext()) {
                    final androidx.fragment.app.d0 operation = ((FragmentOperationInfo)iterator.next()).operation;
                    final View view = operation.c.getView();
                    if (view == null) {
                        continue;
                    }
                    operation.a.b(view, viewGroup);
                }
                break;
            }
            case 25: {
                final Callable callable = (Callable)this.receiver;
                final DelegateHolder delegateHolder = (DelegateHolder)this.payload;
                // The callable's result completes the future, and any Exception it throws
                // completes the future exceptionally instead. An Error is not caught and leaves
                // the future pending.
                final CompletableFuture future = (CompletableFuture)delegateHolder.target;
                try {
                    future.complete(callable.call());
                    break;
                }
                catch (Exception exception) {
                    future.completeExceptionally(exception);
                    break;
                }
            }
            case 26: {
                final DialogInstructChatSpecial dialogInstructChatSpecial = (DialogInstructChatSpecial)this.receiver;
                final DialogInstructChatSpecialBinding dialogInstructChatSpecialBinding = (DialogInstructChatSpecialBinding)this.payload;
                // Nothing happens once the dialog is detached or hidden; otherwise the binding's
                // instruction view is dismissed before the dialog.
                if (dialogInstructChatSpecial.isAdded() && dialogInstructChatSpecial.isVisible()) {
                    dialogInstructChatSpecialBinding.tvInstruct.dismiss();
                    dialogInstructChatSpecial.dismiss();
                    break;
                }
                break;
            }
            case 27: {
                final DialogInstructChatSpecial dialogInstructChatSpecial = (DialogInstructChatSpecial)this.receiver;
                final TypeWriterTextView typeWriterTextView = (TypeWriterTextView)this.payload;
                // Same guard as the previous branch, but the text view comes in directly rather
                // than through the binding.
                if (dialogInstructChatSpecial.isAdded() && dialogInstructChatSpecial.isVisible()) {
                    typeWriterTextView.dismiss();
                    dialogInstructChatSpecial.dismiss();
                    break;
                }
                break;
            }
            case 28: {
                final Dk dk = (Dk)this.receiver;
                final com.inmobi.media.gk gk = (com.inmobi.media.gk)this.payload;
                Dk.a(dk, gk);
                break;
            }
            // Every kind without its own case lands here and needs a Dk receiver and a String
            // payload.
            default: {
                final Dk dk = (Dk)this.receiver;
                final String text = (String)this.payload;
                Dk.a(dk, text);
                break;
            }
        }
    }
}

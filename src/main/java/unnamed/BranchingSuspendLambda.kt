/*
 * A single suspend lambda class holds many separate coroutine bodies, and the integer siteId
 * chosen at construction decides which one runs, with captured holding the one object that body
 * works on. A caller calls invoke with a scope and a completion. invoke uses create to build a
 * fresh instance and starts it by calling invokeSuspend with Unit. Most bodies are small state
 * machines keyed by label: 0 means start, the label is raised before each suspending call, and a
 * later resume lands on the matching step. A resume with any other label throws
 * IllegalStateException. The file-level suppression lets the class extend the coroutine library's
 * internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import android.content.Context
import android.content.IntentSender
import android.net.ConnectivityManager
import android.util.Log
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.IntentSenderRequest
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.preferences.core.Preferences
import androidx.work.CoroutineWorker

import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.dialogs.DialogReportContentGPT
import com.talsania.aiassistant.ui.dialogs.DialogSaleInAppPurchase
import com.talsania.aiassistant.ui.services.floatings.ViewHolderService
import com.talsania.aiassistant.ui.services.utils.QuickTileService
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambda shared by several call sites; [siteId] selects the body that runs.
 */
class BranchingSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed for the instance's life and read by create, invoke and invokeSuspend; any value
     * outside 0..15 falls through to the last branch, which expects a ViewHolderService.
     */
    val siteId: Int
    /**
     * Each branch casts this to the type its siteId expects, so pairing a siteId with the wrong
     * object throws ClassCastException in create or invokeSuspend.
     */
    val captured: Any?

    // Resume point of the coroutine; site 12 uses it to carry the list position instead.
    var label: Int = 0

    /**
     * Site 12 stores the list position in label, so that body keeps no resume state and never
     * checks label for a valid step.
     */
    constructor(position: Int, completion: Continuation<*>?, holder: NativeAdViewHolder) : super(2, completion) {
        siteId = 12
        captured = holder
        label = position
    }

    /**
     * The 2 given to super matches the Function2 arity; label keeps its initial 0, so the body
     * starts at its first step.
     */
    constructor(captured: Any?, completion: Continuation<*>?, siteId: Int) : super(2, completion) {
        this.siteId = siteId
        this.captured = captured
    }

    /**
     * The value argument is ignored. The copy keeps siteId and captured and starts from label 0,
     * except site 12, where the current label (the position) is carried over.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (siteId) {
            0 -> BranchingSuspendLambda(captured as AuthenticationActivity, completion, 0)
            1 -> BranchingSuspendLambda(captured as MessagesFragment, completion, 1)
            2 -> BranchingSuspendLambda(captured as BannerViewHolder, completion, 2)
            3 -> BranchingSuspendLambda(captured as ChatActivity, completion, 3)
            4 -> BranchingSuspendLambda(captured as ActivityChatBinding, completion, 4)
            5 -> BranchingSuspendLambda(captured as CoroutineWorker, completion, 5)
            6 -> BranchingSuspendLambda(captured as DialogReportContentGPT, completion, 6)
            7 -> BranchingSuspendLambda(captured as DialogSaleInAppPurchase, completion, 7)
            8 -> BranchingSuspendLambda(captured as String, completion, 8)
            9 -> BranchingSuspendLambda(captured as Flow<*>, completion, 9)
            10 -> BranchingSuspendLambda(captured as List<*>, completion, 10)
            11 -> BranchingSuspendLambda(captured as DataSourceHolder, completion, 11)
            // Argument order differs here: position first, then completion, then the holder.
            12 -> BranchingSuspendLambda(label, completion, captured as NativeAdViewHolder)
            13 -> BranchingSuspendLambda(captured as PremiumActivity, completion, 13)
            14 -> BranchingSuspendLambda(captured as QuickTileService, completion, 14)
            15 -> BranchingSuspendLambda(captured as EditorHolder, completion, 15)
            else -> BranchingSuspendLambda(captured as ViewHolderService, completion, 16)
        }
    }

    /**
     * Each call runs on a newly created instance, so two invocations never share a label. The
     * scope from p1 is only handed to create, which does not use it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation<*>?
        val outcome = (create(scope, completion) as BranchingSuspendLambda).invokeSuspend(Unit)
        // Sites that only collect a flow never complete normally.
        return when (siteId) {
            // Sites 1, 3 and 14 and any id outside 0..15 report COROUTINE_SUSPENDED whatever the
            // body did. The rest pass back their body's own return value, for example site 11's
            // preferences map when firstOrNull answered without suspending.
            1, 3, 14 -> COROUTINE_SUSPENDED
            in 0..15 -> outcome
            else -> COROUTINE_SUSPENDED
        }
    }

    /**
     * First entered from invoke with Unit, later with the value handed in on resume; each branch
     * passes result to CoroutineResults.throwOnFailure before relying on it.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (siteId) {
            // Site 0 asks the sign-in helper for an IntentSender and, if one comes back, launches
            // it through authResultLauncher.
            0 -> {
                val activity = captured as AuthenticationActivity
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                    outcome = result
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val provider = activity.googleSignInHelper.value as GoogleSignInHelper
                    // The label is raised before the call, so a later resume takes the label-1
                    // path instead of asking again.
                    label = 1
                    outcome = provider.fetchIntentSender(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // outcome is either the direct return or the resumed value; a null sender ends the
                // body without launching anything.
                val intentSender = outcome as IntentSender?
                if (intentSender != null) {
                    activity.authResultLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                }
                return Unit
            }

            // Site 1 feeds the repository's groupMessages flow into a ChatServerSheet built around
            // the fragment and then only reports suspension.
            1 -> {
                val fragment = captured as MessagesFragment
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                    // Resuming after the state-flow collect is not an expected path, so it throws
                    // IllegalStateException.
                    throw IllegalStateException("a state flow collect never completes")
                }
                CoroutineResults.throwOnFailure(result)
                val stateFlow = fragment.getRepository().groupMessages
                label = 1
                // Whatever collect returns, the branch hands back COROUTINE_SUSPENDED; the only
                // way on is a resume at label 1, which throws.
                CoroutineResults.collect(stateFlow, ChatServerSheet(fragment), this)
                return COROUTINE_SUSPENDED
            }

            // Site 2 waits 100 ms, scrolls the holder's scroll view to the bottom, then posts a
            // runnable to the chat field.
            2 -> {
                val viewHolder = captured as BannerViewHolder
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    label = 1
                    if (CoroutineResults.delay(100L, this) === suspended) {
                        return suspended
                    }
                }
                // Runs only after CoroutineResults.delay(100L) finishes, whether it suspended or returned at once.
                // Site 4 repeats the same steps for the chat screen's ActivityChatBinding.
                viewHolder.scrollView.fullScroll(View.FOCUS_DOWN)
                // post queues the runnable on the view's thread to run after this call returns, so
                // it comes after the scroll request.
                viewHolder.edtChat.post(DispatchRunnable3(viewHolder, 14))
                return Unit
            }

            // Site 3 matches site 1 but reads the activity's repository and collects into a
            // ChatSidebarSheet.
            3 -> {
                val activity = captured as ChatActivity
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                    throw IllegalStateException("a state flow collect never completes")
                }
                CoroutineResults.throwOnFailure(result)
                val stateFlow = activity.getRepository().groupMessages
                label = 1
                CoroutineResults.collect(stateFlow, ChatSidebarSheet(activity), this)
                return COROUTINE_SUSPENDED
            }

            4 -> {
                val activity = captured as ActivityChatBinding
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    label = 1
                    // The same 100 ms wait as site 2, with the same label steps.
                    if (CoroutineResults.delay(100L, this) === suspended) {
                        return suspended
                    }
                }
                activity.scrollView.fullScroll(View.FOCUS_DOWN)
                activity.edtMessage.post(BannerHostRunnable(activity, 1))
                return Unit
            }

            // Site 5 runs the worker's doWork and completes worker.future with the Result or with
            // the thrown error.
            5 -> {
                val worker = captured as CoroutineWorker
                val suspended = COROUTINE_SUSPENDED
                // Read once, so raising label to 1 inside the try does not change which path the
                // rest of this call takes.
                val initialLabel = label
                // A bad label throws here, before the try, so this error does not reach the
                // future.
                if (initialLabel != 0 && initialLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (initialLabel == 0) {
                    CoroutineResults.throwOnFailure(result)
                }
                // The resumption path (throwOnFailure at the resume step) is inside the try, so its
                // failure reaches the future through setException. On first entry, the throwOnFailure above sits
                // outside the try and propagates instead.
                try {
                    val payload: Any?
                    if (initialLabel == 0) {
                        label = 1
                        // doWork starts on the current thread with this instance as its
                        // completion; if it suspends, its result comes back here with label 1.
                        payload = suspend { worker.doWork() }.startCoroutineUninterceptedOrReturn(this)
                        if (payload === suspended) {
                            return suspended
                        }
                    } else {
                        CoroutineResults.throwOnFailure(result)
                        payload = result
                    }
                    // A payload that is not a ListenableWorker.Result throws ClassCastException,
                    // which is caught and passed to setException like any doWork failure.
                    worker.future.set(payload as androidx.work.ListenableWorker.Result)
                } catch (throwable: Throwable) {
                    // Every Throwable from doWork or the cast ends up here, and the body still
                    // returns Unit afterwards.
                    worker.future.setException(throwable)
                }
                return Unit
            }

            // Site 6 marks the report as started, waits 3 s, then dismisses the dialog, marks it
            // finished and shows a toast.
            6 -> {
                val dialog = captured as DialogReportContentGPT
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    // Called only on first entry, so a resume after the delay does not start the
                    // report a second time.
                    dialog.onReportStarted()
                    label = 1
                    if (CoroutineResults.delay(3000L, this) === suspended) {
                        return suspended
                    }
                }
                dialog.dismiss()
                dialog.onReportFinished()
                Toast.makeText(dialog.requireContext(), dialog.getString(R.string.report_successful), 1)
                    .show()
                return Unit
            }

            // Site 7 waits one second, then runs an ActionCoroutine built on the sale dialog under
            // Dispatchers.Main.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                // Three states: 0 is the start, 1 follows CoroutineResults.delay(1000L), and 2 follows withContext and
                // ends at once with Unit.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        CoroutineResults.throwOnFailure(result)
                        return Unit
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    label = 1
                    if (CoroutineResults.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                val action = ActionCoroutine(captured as DialogSaleInAppPurchase, null, 0)
                // label becomes 2 before withContext, so resumption returns Unit without building a
                // second ActionCoroutine.
                label = 2
                // The value from withContext is not used; the branch returns Unit whether it ran
                // at once or resumes at label 2.
                if (CoroutineBuilders.withContext(Dispatchers.Main, action, this) === suspended) {
                    return suspended
                }
                return Unit
            }

            // Site 8 records an error state, shows a confirm-only error dialog with the captured
            // message, waits for it, then resets the app state.
            8 -> {
                val message = captured as String
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    // changeState lists no move into ErrorState, so the state stays as it was;
                    // resetState sets Idle after the dialog. The getCurrentState result is
                    // discarded.
                    AppStateManager.changeState(ErrorState(message))
                    AppStateManager.getCurrentState()
                    // The context is read before suspending so the dialog block below can build
                    // and word the dialog.
                    val appContext = AppStateManager.getAppContext()
                    label = 1
                    // Waits until the error dialog hands back a result
                    val shown = CoroutineResults.suspendCancellable(this) { continuation ->
                        val builder = BaseDialog(appContext)
                        builder.setTitle(appContext.getString(R.string.title_error))
                        builder.setMessage(message)
                        builder.setMode(ButtonMode.CONFIRM_ONLY)
                        // Closing the box by the back key also hands back the result; whichever
                        // comes first resumes the wait.
                        builder.hideCallback = { if (continuation.isActive) continuation.resume(Unit) }
                        builder.callback = { if (continuation.isActive) continuation.resume(Unit) }
                        // If the waiting coroutine is cancelled, the dialog is dismissed instead
                        // of being left on screen.
                        continuation.invokeOnCancellation { builder.dismiss() }
                        builder.show()
                    }
                    // If neither callback fired while show ran, the wait is still open and the
                    // body suspends until one does.
                    if (shown === suspended) {
                        return suspended
                    }
                }
                // Reached both when the wait finished at once and after a resume at label 1.
                AppStateManager.resetState()
                return Unit
            }

            // Site 9 collects the captured flow to its end and drops each element, then returns
            // Unit.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val flow = captured as Flow<*>
                    label = 1
                    if (CoroutineResults.collect(flow, FlowCollector<Any?> { }, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Site 10 hands the captured list to ResourceDownloader.downloadResources and returns
            // Unit once that finishes.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val assets = captured as List<*>
                    label = 1
                    // Each element is cast to String inside the started block. For example,
                    // listOf("a", "b") is passed on as is, while a non-String element throws
                    // before downloadResources runs.
                    if (suspend { ResourceDownloader.downloadResources(assets.map { it as String }) }
                            .startCoroutineUninterceptedOrReturn(this) === suspended
                    ) {
                        return suspended
                    }
                }
                return Unit
            }

            // Site 11 reads the first value from the holder's DataStore and returns its contents
            // as a map.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                    outcome = result
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val flow = (captured as DataSourceHolder).dataStore.data
                    label = 1
                    // firstOrNull gives the first emitted Preferences, or null if the flow ends
                    // without emitting.
                    outcome = CoroutineResults.firstOrNull(flow, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A null preferences object falls back to an empty map. This branch returns data
                // rather than Unit.
                val preferences = outcome as Preferences?
                if (preferences != null) {
                    val values = preferences.asMap()
                    if (values != null) {
                        // For preferences holding one key, this returns a one-entry map of that
                        // key and its value.
                        return values
                    }
                }
                return emptyMap<Preferences.Key<*>, Any>()
            }

            // Site 12 never suspends: it starts a native ad load for the holder when a usable
            // network is present, or reports null to the result callback.
            12 -> {
                // The position comes from the site-12 constructor, not from a resume step.
                val position = label
                CoroutineResults.throwOnFailure(result)
                val holder = captured as NativeAdViewHolder
                val context = holder.itemView.context
                // With no context, neither the ad load nor the null callback happens.
                if (context != null) {
                    // For example, position 3 gives the tag "ListNativeItem 3".
                    val tag = "ListNativeItem $position"
                    // The ad unit identifier is read from the string resource named by
                    // nativeIdRes.
                    val identifier = holder.itemView.context.getString(holder.nativeIdRes)
                    val resultCallback = NativeAdResultCallback(holder, position)
                    val bannerCallback = NativeAdBannerCallback(holder, position)
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // No active network reports null to resultCallback at once, without building a
                    // loader.
                    val network = connectivityManager.activeNetwork
                    if (network != null) {
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                        // Wi-Fi, cellular or ethernet
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(1)
                                    || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))
                        ) {
                            Log.d("NativeAdsViewHolderClass", " AdUtilityClass.loadNativeAd(")
                            val adCallback = NativeAdLoadCallback(tag, resultCallback, bannerCallback, 6)

                            // The load callback is wired in twice: once through getPublisherId for
                            // the native ad and once through getAdListener for listener events,
                            // each with the same tag.
                            val adLoader = AdLoader.Builder(context, identifier)
                                .forNativeAd(getPublisherId(identifier, adCallback, tag))
                                .withAdListener(getAdListener(0, adCallback, tag))
                                .withNativeAdOptions(
                                    NativeAdOptions.Builder()
                                        .setMediaAspectRatio(3)
                                        .setAdChoicesPlacement(0)
                                        .setVideoOptions(VideoAdOptionsHolder.videoOptions)
                                        .build()
                                )
                                .build()
                            // The load only starts here; its outcome reaches the holder through
                            // the callbacks and not through this return.
                            adLoader.loadAd(AdRequest.Builder().build())
                        } else {
                            // Missing capabilities, or none of the three listed transports, is
                            // treated the same as having no network.
                            resultCallback.invoke(null)
                        }
                    } else {
                        resultCallback.invoke(null)
                    }
                }
                return Unit
            }

            // Site 13 follows site 7's three steps, with an ActionCoroutine built on the
            // PremiumActivity.
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        CoroutineResults.throwOnFailure(result)
                        return Unit
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    label = 1
                    if (CoroutineResults.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                val action = ActionCoroutine(captured as PremiumActivity, null, 3)
                label = 2
                if (CoroutineBuilders.withContext(Dispatchers.Main, action, this) === suspended) {
                    return suspended
                }
                return Unit
            }

            // Site 14 collects FloatingStateManager's running flow into a LambdaCollector built on
            // the tile service and only reports suspension.
            14 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                    throw IllegalStateException("a state flow collect never completes")
                }
                CoroutineResults.throwOnFailure(result)
                val stateFlow = FloatingStateManager.getInstance().running
                val collector = LambdaCollector(captured as QuickTileService, 3)
                label = 1
                CoroutineResults.collect(stateFlow, collector, this)
                return COROUTINE_SUSPENDED
            }

            // Site 15 waits 1 ms, then asks the edit text's insets controller to show the input
            // method.
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    label = 1
                    // When the delay suspends, the keyboard request runs on a later resume instead
                    // of inside invoke.
                    if (CoroutineResults.delay(1L, this) === suspended) {
                        return suspended
                    }
                }
                val editText = (captured as EditorHolder).editor as EditText
                val controller = ViewCompat.getWindowInsetsController(editText)
                // With no insets controller (view not attached), the keyboard step is skipped
                // silently.
                if (controller != null) {
                    controller.show(WindowInsetsCompat.Type.ime())
                }
                return Unit
            }

            else -> {
                // This fallback serves site 16 and any id outside 0..15: it collects
                // AppStateManager.stateFlow into a LambdaCollector built on the ViewHolderService.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                    throw IllegalStateException("a state flow collect never completes")
                }
                CoroutineResults.throwOnFailure(result)
                val stateFlow = AppStateManager.stateFlow
                val collector = LambdaCollector(captured as ViewHolderService, 5)
                // As in sites 1, 3 and 14, the label is raised before collecting, so any resume
                // goes to the label-1 path and throws.
                label = 1
                CoroutineResults.collect(stateFlow, collector, this)
                return COROUTINE_SUSPENDED
            }
        }
    }
}

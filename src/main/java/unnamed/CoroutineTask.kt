/*
 * Suspend helpers that bridge callbacks and coroutines across billing, flows, channels,
 * WorkManager, a data store, text recognition and file watching. handlePurchaseResult turns a
 * billing response code into tracked events and a listener call. On OK or already-owned, it hands
 * the purchases to processPurchases on the IO dispatcher, which acknowledges and then consumes
 * them. The flow helpers forward values from a channel, an upstream flow or a store's state stream
 * into a FlowCollector. enqueueUpdate posts a transform to a store's message queue and suspends
 * until its acknowledgement completes. watchFileChanges turns directory observer callbacks into
 * channel signals and shares one watcher per directory path.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.InputEvent

import androidx.work.CoroutineWorker

import com.talsania.aiassistant.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext

suspend fun handlePurchaseResult(
        billingResult: BillingResult,
        helper: BillingHelper2,
        purchases: List<Purchase>?
    ) {
        // Read once at the top, before the dispatcher switch, and passed on to consumePurchases.
        val currentPendingPurchases = helper.activeRequests

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {

                helper.getConnection().track(BillingEvent.PURCHASE_SUCCESS)
                helper.purchaseListener?.onPurchaseSuccess("Purchase Result: Transaction completed successfully")

                // The cast throws ClassCastException if the repository value is not a
                // PurchaseProcessor, and nothing in this function catches it.
                val purchaseProcessor = (helper.billingRepository.value as PurchaseProcessor)
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    processPurchases(
                        purchaseProcessor = purchaseProcessor,
                        purchases = purchases,
                        activeRequests = currentPendingPurchases,
                    )
                }
            }

            // Already-owned items take the same path as a success, so those purchases are still
            // acknowledged and consumed.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {

                helper.getConnection().track(BillingEvent.PURCHASE_ALREADY_OWNED)
                helper.purchaseListener?.onPurchaseSuccess("Purchase Check: Product already owned, skipping transaction")

                val purchaseProcessor = (helper.billingRepository.value as PurchaseProcessor)
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    processPurchases(
                        purchaseProcessor,
                        purchases,
                        currentPendingPurchases,
                    )
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {

                helper.getConnection().track(BillingEvent.BILLING_FLOW_USER_CANCELLED)
                helper.getConnection().track(BillingEvent.PURCHASE_FAILED)

                // Each failure branch records PURCHASE_FAILED after its specific event, and the
                // error text comes from the connection's current status, not from billingResult.
                helper.purchaseListener?.onError(helper.getConnection().status.message)
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {

                helper.getConnection().track(BillingEvent.BILLING_FLOW_EXCEPTION)
                helper.getConnection().track(BillingEvent.PURCHASE_FAILED)

                helper.purchaseListener?.onError(helper.getConnection().status.message)
            }

            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {

                helper.getConnection().track(BillingEvent.BILLING_FLOW_EXCEPTION)
                helper.getConnection().track(BillingEvent.PURCHASE_FAILED)

                helper.purchaseListener?.onError(helper.getConnection().status.message)
            }

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {

                helper.getConnection().track(BillingEvent.BILLING_FLOW_EXCEPTION)
                helper.getConnection().track(BillingEvent.PURCHASE_FAILED)

                helper.purchaseListener?.onError(helper.getConnection().status.message)
            }

            else -> {

                // Codes not listed above record only PURCHASE_FAILED, with no more specific event.
                helper.getConnection().track(BillingEvent.PURCHASE_FAILED)

                helper.purchaseListener?.onError(helper.getConnection().status.message)
            }
        }
    }

suspend fun processPurchases(
        purchaseProcessor: PurchaseProcessor,
        purchases: List<Purchase>?,
        activeRequests: List<String>
    ) {
        // A null or empty list reports PURCHASES_NOT_FOUND and skips both the acknowledge and the
        // consume step.
        if (purchases.isNullOrEmpty()) {
            purchaseProcessor.repository.forwardPurchase(BillingEvent.PURCHASES_NOT_FOUND)
            return
        }

        // Acknowledging runs first; consuming runs only after it returns and also receives the
        // active request ids.
        purchaseProcessor.acknowledgePurchases(purchases)
        purchaseProcessor.consumePurchases(purchases, activeRequests)
    }

@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
suspend fun CoroutineScope.collectChannelFlow(collector: FlowCollector<Any?>, flow: ChannelFlow<Any?>) {
        // produceImpl produces an optional channel (-3) as a buffered one, and its atomic start
        // runs the producer body even if the scope is cancelled before its first dispatch.
        val producer = flow.produceImpl(this)
        // emitAll forwards every element received from the channel until it closes, and cancels
        // the channel if collection stops early.
        collector.emitAll(producer)
    }

suspend fun collectFlowAndEmit(owner: suspend FlowCollector<Any?>.(Any?) -> Unit, collector: FlowCollector<Any?>, value: Any?) {
    owner(collector, value)
}

@OptIn(InternalCoroutinesApi::class)
suspend fun trySendCatching(channel: SendChannel<Any?>, element: Any?): ChannelResult<Unit> {
    // runCatching also catches CancellationException, so a cancelled send is reported as a closed
    // result rather than rethrown.
    val result = runCatching { channel.send(element) }
    return if (result.isSuccess) {
        ChannelResult.success(Unit)
    } else {
        // Any failure, not only a closed channel, becomes a closed result that carries that
        // exception.
        ChannelResult.closed(result.exceptionOrNull())
    }
}

suspend fun completeForegroundInfo(future: androidx.work.impl.utils.futures.SettableFuture<androidx.work.ForegroundInfo>, worker: CoroutineWorker) {
    // The future is completed only after getForegroundInfo returns; if it throws, this function
    // leaves the future unset.
    future.set(worker.getForegroundInfo())
}

suspend fun emitDataUpdates(collector: FlowCollector<Any?>, store: xl0) {
    // Only a DataReadyState start state is emitted before the updates; FinalState ends without
    // emitting, UninitializedState and ReadErrorState throw.
    val startState = withContext(store.c.coroutineContext) { store.readState(false) }
    when (startState) {
        is DataReadyState -> collector.emit(startState.value)
        is UninitializedState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        is ReadErrorState -> throw startState.readException
        is FinalState -> return
    }

    // The rest of the function builds one chain over this stream, which is collected only when
    // emitAll runs.
    val cached = store.h.b
    // onStart raises the collector count each time collection begins, and onCompletion lowers it
    // at the end, whether the end is normal, failed or cancelled.
    val started = cached.onStart { store.incrementCollector() }
    // Collection ends without error at the first FinalState.
    val filtered = started.takeWhile { it !is FinalState }
    // Example: if the start state had version 3, leading states with versions 1 to 3 are skipped
    // and the first version 4 passes; dropWhile stops testing after its first miss, so a lower
    // version after that point would pass.
    val trimmed = filtered.dropWhile { it is DataReadyState && it.version <= startState.version }
    // A read error after the start is rethrown to the collector, and every other state that
    // reaches this point is cast to DataReadyState.
    val mapped = trimmed.map { if (it is ReadErrorState) throw it.readException else (it as DataReadyState).value }
    val updates = mapped.onCompletion { store.decrementCollector() }
    // emitAll rethrows the failure of a collector that already failed instead of collecting
    collector.emitAll(updates)
}

suspend fun CoroutineScope.enqueueUpdate(store: xl0, transform: suspend (Any?) -> Any?): Any? {
    val ack = CompletableDeferred<Any?>()
    val message = DataStoreMessage(transform, ack, store.h.s(), this.coroutineContext)
    val actor = store.l
    // trySend never suspends; a closed queue rethrows its close cause, or a
    // ClosedSendChannelException if it closed without one.
    val result = (actor.messageQueue as Channel<Any?>).trySend(message)
    if (result.isClosed) {
        throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
    }
    // A result that is neither closed nor successful, such as a full buffer, fails this check with
    // IllegalStateException.
    check(result.isSuccess)
    // the first pending message starts the consumer
    if (actor.remainingMessages.getAndIncrement() == 0) {
        (actor.scope as CoroutineScope).launch(block = TaskSuspendLambda(actor, null, 20) as suspend CoroutineScope.() -> Unit)
    }
    // Suspends until ack is completed, then returns its value or rethrows its exception.
    return ack.await()
}

suspend fun recognizeSelectedArea(originalBitmap: Bitmap, originalRect: Rect, rectFromMapping: Rect) {
        // The busy state is set before the try, so failures inside it go to showError, and this
        // function never resets the state.
        AppStateManager.changeState(CaptureStateBusy)
        try {

            val overlay = AppStateManager.getOverlay()
            overlay.beginRecognition()

            val scope = overlay.getController()
            // This coroutine runs in the controller's lifecycle scope alongside recognition and is
            // not awaited.
            scope.coroutineScope.launch(block = CoroutineTask2(scope, null, 4))

            val language = AppStateManager.getRecognizerType()
            // Recognizers are cached per language; only engine ordinals 0 and 1 are built, others
            // throw and end in the catch below.
            val recognizer = LanguageRecognizer.cache.getOrPut(language) {
                when (language.recognizer.ordinal) {
                    0 -> LanguageRecognizer()
                    1 -> LanguageRecognizer()
                    else -> throw NoWhenBranchMatchedException()
                }
            } as LanguageRecognizer

            // Recognition runs on the IO dispatcher; if the recognizer returns another type, the
            // cast throws and the catch below reports it.
            var result = withContext(kotlinx.coroutines.Dispatchers.IO) { recognizer.invoke(language, originalBitmap) } as RecognitionResult

            if (AppComponent.getInstance().preferences().sharedPreferences.getBoolean("pref_remove_spaces_in_cjk", false)) {
                // Example: "zh-Hant" splits to "zh", which matches, so every space is removed from
                // the text, while "en-US" keeps its spaces.
                if (arrayOf("zh", "ja", "ko").contains(language.code.split("-").getOrNull(0))) {
                    result = RecognitionResult(result.langCode, result.result.replace(" ", ""), result.boundingBoxes)
                }
                AppStateManager.getLogger()
            }

            // Null or empty text hides the result window and shows the not-found layout instead of
            // a result.
            if (!result.result.isNullOrEmpty()) {
                AppStateManager.getOverlay().showResult(
                    result, originalRect, rectFromMapping, originalBitmap,
                )
            } else {

                ToastUtils.show(AppStateManager.getAppContext().getString(R.string.content_not_found))
                val binding = AppStateManager.getOverlay().binding
                val cardView = binding.viewResultWindow
                AdViewUtils.hide(cardView)
                val cardView1 = binding.layoutNotFound
                AdViewUtils.show(cardView1)
            }
        } catch (e: Exception) {
            // A message about the input image's minimum size maps to the area-too-small string;
            // other errors show their own message, or a generic string when there is none.
            val error = if (e.message?.contains("InputImage width and height should be at least") == true) {
                AppStateManager.getAppContext().getString(R.string.error_selected_area_too_small)
            } else {
                e.message ?: AppStateManager.getAppContext().getString(R.string.error_an_unknown_error_found_while_recognition_text)
            }
            AppStateManager.getLogger()
            AppStateManager.showError(error)
        }
    }

suspend fun collectWhile(collector: FlowCollector<Any?>, upstream: Flow<Any?>, predicate: suspend (Any?) -> Boolean) {
    // values pass while the predicate holds; the first miss aborts on behalf of this collector
    val safeCollector = object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The abort carries this collector as its owner, so a catch for another collector can
            // tell it apart and let it pass.
            if (predicate(value)) collector.emit(value) else throw AbortFlowException(this)
        }
    }
    try {
        upstream.collect(safeCollector)
    } catch (e: AbortFlowException) {
        // only an abort raised by this collector ends the collection quietly
        if (e.owner !== safeCollector) {
            throw e
        }
        // After a quiet abort, ensureActive still throws if the coroutine was cancelled meanwhile.
        coroutineContext.ensureActive()
    }
}

suspend fun runRecordTask(store: RecordStore, record: Record, id: Long?): Any? {
    // The record and id are wrapped into a task for the store's runner, and the runner's result is
    // returned unchanged.
    return store.runner.run(TaskWrapper(RecordTask(record, id, null), null, 2))
}

suspend fun registerAttributionSource(manager: cq2, attributionSource: Uri, inputEvent: InputEvent) {
    manager.registerSource(attributionSource, inputEvent)
}

suspend fun watchFileChanges(scope: ProducerScope<Unit>, file: File) {
    // a change to this file (by name) sends one signal
    val observer: (String?) -> Unit = { name -> if (name == file.name) scope.trySendBlocking(Unit) }
    // The parent directory is watched, not the file itself; !! throws for a file without a parent,
    // and the canonical path lets different spellings of one directory share one watcher.
    val path = file.parentFile!!.canonicalFile.path
    // one observer per directory, shared by all listeners of that directory
    synchronized(ly2.b) {
        val watcher = ly2.c.getOrPut(path) { ly2(path) }
        watcher.a.add(observer)
        // Only the first observer starts watching; later observers join the watcher that is
        // already running.
        if (watcher.a.size == 1) {
            watcher.startWatching()
        }
    }
    // the last listener of a directory stops its watcher
    val disposable = DisposableHandle {
        synchronized(ly2.b) {
            val watcher = ly2.c[path]
            // The entry may already be gone, in which case disposing does nothing.
            if (watcher != null) {
                watcher.a.remove(observer)
                if (watcher.a.isEmpty()) {
                    ly2.c.remove(path)
                    watcher.stopWatching()
                }
            }
        }
    }
    // One signal is sent right away, so collectors get a value before any change happens.
    scope.send(Unit)
    // Suspends until the channel closes or the scope is cancelled, then unregisters this observer.
    scope.awaitClose { disposable.dispose() }
}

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
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext

suspend fun handlePurchaseResult(
        billingResult: BillingResult,
        helper: BillingHelper2,
        purchases: List<Purchase>?
    ) {
        // The request list is read once, before the branch, so both success branches pass the same
        // list to processing.
        val currentPendingPurchases = helper.activeRequests

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {

                helper.getConnection().track(BillingEvent.PURCHASE_SUCCESS)
                helper.purchaseListener?.onMessage("Purchase Result: Transaction completed successfully")

                val purchaseProcessor = (helper.billingRepository.value as PurchaseProcessor)
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    processPurchases(
                        purchaseProcessor = purchaseProcessor,
                        purchases = purchases,
                        activeRequests = currentPendingPurchases,
                    )
                }
            }

            // An already-owned item is handled like a success: its purchases are still
            // acknowledged and consumed.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {

                helper.getConnection().track(BillingEvent.PURCHASE_ALREADY_OWNED)
                helper.purchaseListener?.onMessage("Purchase Check: Product already owned, skipping transaction")

                val purchaseProcessor = (helper.billingRepository.value as PurchaseProcessor)
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    processPurchases(
                        purchaseProcessor,
                        purchases,
                        currentPendingPurchases,
                    )
                }
            }

            // A cancel records two events, so failure counts include cancels.
            BillingClient.BillingResponseCode.USER_CANCELED -> {

                helper.getConnection().track(BillingEvent.BILLING_FLOW_USER_CANCELLED)
                helper.getConnection().track(BillingEvent.PURCHASE_FAILED)

                // The error text comes from the connection status, not from billingResult.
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

                // Unlisted codes record only the generic failure event.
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
        // Null and empty lists are treated alike: the miss is reported and nothing is acknowledged
        // or consumed.
        if (purchases.isNullOrEmpty()) {
            purchaseProcessor.repository.forwardPurchase(BillingEvent.PURCHASES_NOT_FOUND)
            return
        }

        // Acknowledging runs before consuming, over the same list.
        purchaseProcessor.acknowledgePurchases(purchases)
        purchaseProcessor.consumePurchases(purchases, activeRequests)
    }

@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
suspend fun CoroutineScope.collectChannelFlow(collector: FlowCollector<Any?>, flow: ChannelFlow<Any?>) {
        var capacity = flow.capacity
        // an optional channel (-3) is produced as a buffered one
        if (capacity == -3) capacity = Channel.BUFFERED
        val channel = Channel<Any?>(capacity, flow.onBufferOverflow)
        val producer = ak3(newCoroutineContext(flow.context), channel)
        // An atomic start runs the producer body even if the scope is cancelled before its first
        // dispatch.
        producer.start(CoroutineStart.ATOMIC, producer, yk(flow, null, 5))
        // This suspends until the producer channel is closed and drained.
        collector.emitAll(producer)
    }

suspend fun collectFlowAndEmit(owner: i20, collector: FlowCollector<Any?>, value: Any?) {
    owner.e(collector, value)
}

@OptIn(InternalCoroutinesApi::class)
suspend fun trySendCatching(channel: SendChannel<Any?>, element: Any?): ChannelResult<Unit> {
    // Any throwable from send, cancellation included, becomes a closed result carrying that
    // throwable.
    val result = runCatching { channel.send(element) }
    return if (result.isSuccess) {
        ChannelResult.success(Unit)
    } else {
        ChannelResult.closed(result.exceptionOrNull())
    }
}

suspend fun completeForegroundInfo(future: b62, worker: CoroutineWorker) {
    future.a.h(worker.getForegroundInfo())
}

suspend fun emitDataUpdates(collector: FlowCollector<Any?>, store: xl0) {
    // Only a tj0 start state is emitted before the updates; zb1 ends without emitting, nr4 and lo3
    // throw.
    val startState = withContext(store.c.coroutineContext, cl0(store, null, 2)) as fc4
    when (startState) {
        is tj0 -> collector.emit(startState.b)
        is nr4 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        is lo3 -> throw startState.b
        is zb1 -> return
    }

    val cached = store.h.b as jc4
    val started = zf1(cl0(store, null, 0), cached)
    val filtered = ho0(13, started, dl0(2, null, 0))
    val trimmed = ho0(12, filtered, el0(startState, null, 0))
    val mapped = b23(trimmed, 14)
    val updates = xf1(mapped, fl0(store, null))
    // a collector that already failed rethrows its failure instead of collecting
    if (collector is fj4) {
        throw collector.a
    }
    updates.collect(collector)
}

suspend fun CoroutineScope.enqueueUpdate(store: xl0, transform: suspend (Any?) -> Any?): Any? {
    val ack = CompletableDeferred<Any?>()
    val message = ku2(transform, ack, store.h.s(), this.coroutineContext)
    val actor = store.l
    // The message is queued without suspending; a closed channel rethrows its close cause, or
    // ClosedSendChannelException when it closed without one.
    val result = (actor.d as Channel<Any?>).trySend(message)
    if (result.isClosed) {
        throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
    }
    // A full channel that is not closed fails here with IllegalStateException.
    check(result.isSuccess)
    // the first pending message starts the consumer
    if (((actor.e as b23).b as AtomicInteger).getAndIncrement() == 0) {
        (actor.b as CoroutineScope).launch(block = yk(actor, null, 20))
    }
    // This suspends until the consumer completes the acknowledgement for this message.
    return ack.await()
}

suspend fun recognizeSelectedArea(originalBitmap: Bitmap, originalRect: Rect, rectFromMapping: Rect) {
        // The state is set before the try, so a failure here is not turned into an error message.
        ScreenCaptureManager.setState(CaptureState.ACTIVE)
        try {

            val overlay = ScreenCaptureManager.getOverlay()
            overlay.beginRecognition()

            val scope = overlay.getController()
            scope.coroutineScope.launch(block = CoroutineTask2(scope, null, 4))

            val language = ScreenCaptureManager.getRecognizerType()
            // Recognizers are cached per language; only ordinals 0 and 1 are built, others throw
            // and end in the catch below.
            val recognizer = LanguageRecognizer.cache.getOrPut(language) {
                when (language.ordinal) {
                    0 -> PrimaryTextRecognizer()
                    1 -> SecondaryTextRecognizer()
                    else -> throw NoWhenBranchMatchedException()
                }
            } as LanguageRecognizer

            var result: RecognitionResult = withContext(kotlinx.coroutines.Dispatchers.IO) { recognizer.recognize(originalBitmap) }

            if (PreferenceStore.getPreferences().getBoolean("pref_remove_spaces_in_cjk", false)) {
                // Only the first subtag is compared, so "zh-TW" gives "zh" and spaces are removed;
                // this applies only when the preference is on, default off.
                if (arrayOf("zh", "ja", "ko").contains(ScreenCaptureManager.languageCode.split("-").getOrNull(0))) {
                    result = RecognitionResult(result.langCode, result.result.replace(" ", ""), result.boundingBoxes)
                }
                ScreenCaptureManager.getLogger()
            }

            // Null or empty text hides the result window and shows the not-found layout instead.
            if (!result.result.isNullOrEmpty()) {
                ScreenCaptureManager.getOverlay().showResult(
                    result, originalRect, rectFromMapping, originalBitmap,
                )
            } else {

                ToastUtils.showToast(ScreenCaptureManager.getContext().getString(R.string.content_not_found))
                val binding = ScreenCaptureManager.getOverlay().binding
                val cardView = binding.viewResultWindow
                AdViewUtils.hide(cardView)
                val cardView1 = binding.layoutNotFound
                AdViewUtils.show(cardView1)
            }
        } catch (e: Exception) {
            // The recognizer's minimum-size message is mapped to the too-small text; an exception
            // without a message, such as the unmatched-branch one above, shows the unknown-error
            // text.
            val error = if (e.message?.contains("InputImage width and height should be at least") == true) {
                ScreenCaptureManager.getContext().getString(R.string.error_selected_area_too_small)
            } else {
                e.message ?: ScreenCaptureManager.getContext().getString(R.string.error_an_unknown_error_found_while_recognition_text)
            }
            ScreenCaptureManager.getLogger()
            ScreenCaptureManager.showError(error)
        }
    }

suspend fun collectWhile(collector: FlowCollector<Any?>, upstream: Flow<Any?>, predicate: ul1) {
    val safeCollector = pg1(predicate, collector)
    try {
        upstream.collect(safeCollector)
    } catch (e: y) {
        // only an abort raised by this collector ends the collection quietly
        if (e.a !== safeCollector) {
            throw e
        }
        // Even after our own abort, a cancellation of this coroutine is still thrown.
        coroutineContext.ensureActive()
    }
}

suspend fun runRecordTask(store: RecordStore, record: Record, id: Long?): Any? {
    return store.runner.run(TaskWrapper(RecordTask(record, id, null), null, 2))
}

suspend fun registerAttributionSource(api: aq2, attributionSource: Uri, inputEvent: InputEvent) {
    api.a.registerSource(attributionSource, inputEvent)
}

suspend fun watchFileChanges(scope: ProducerScope<Unit>, file: File) {
    val observer = hf0(1, file, scope)
    // The file must have a parent; the canonical path lets different spellings of one directory
    // share a watcher.
    val path = file.parentFile!!.canonicalFile.path
    // one observer per directory, shared by all listeners of that directory
    synchronized(ly2.b) {
        val watcher = ly2.c.getOrPut(path) { ly2(path) }
        watcher.a.add(observer)
        // Only the first listener of a directory starts the watcher.
        if (watcher.a.size == 1) {
            watcher.startWatching()
        }
    }
    val disposable = sq1(1, path, observer)
    // One signal is sent at once so collectors react before any change happens.
    scope.send(Unit)
    // This suspends until the scope closes, then runs the cleanup built from disposable.
    scope.awaitClose(za1(disposable, 5))
}

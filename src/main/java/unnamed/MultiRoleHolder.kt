/*
 * One class plays many unrelated roles, chosen by `kind`, and keeps the state for its role in
 * `value`. A constructor sets both: the Int one builds default state per kind, and the others
 * store a given object. Each interface method casts `value` to the type its own role expects, so a
 * method called on an instance built for another role fails at that cast. The roles include a
 * WebView message listener, Pangle rewarded-ad callbacks relayed to mediation callbacks, Retrofit
 * callbacks that complete a deferred or resume a continuation, a protobuf rope-balancing stack,
 * and a state flow updated by compare-and-set.
 */
package unnamed

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.customview.typerwriter.TypeWriterTextView
import com.talsania.aiassistant.ui.dialogs.DialogInstructChatSpecial
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.protobuf.ByteString
import com.google.protobuf.RopeByteStringAccess

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import java.util.Optional
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.ResponseBody
import retrofit2.HttpException

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException

class MultiRoleHolder : WebMessageListenerBoundaryInterface, AnimatableProperty, MenuPresenterCallback,
    TypeWriterListener, ResponseTypeProvider, retrofit2.Callback<Any?>, ContentInfoBuilder, ValueFunction,
    SuccessContinuation<Any?, Void?>, AdLoadListener, CompleterResolver, OnSuccessListener<Any?>, retrofit2.Converter<Any?, Any?>,
    PAGRewardedAdInteractionListener, () -> Unit {

    // Selects which of the roles below this instance plays.
    @JvmField
    val kind: Int

    /**
     * The role's state. Its type depends on `kind` and on which constructor ran; kind 23 leaves it
     * null.
     */
    @JvmField
    var value: Any? = null

    /**
     * Default state per kind: 5 an empty AtomicReference, 6 a SizedBuffer(9), 13 a state flow that
     * starts uninitialized, 14 a main-looper Handler, 21 a HashSet, 29 the ArrayDeque that
     * doBalance uses as its stack, and 23 nothing. Any other kind gets a composite protobuf
     * message-info provider.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> value = AtomicReference<Any?>(null)
            6 -> value = SizedBuffer(9)
            13 -> {
                val initial = UninitializedState.INSTANCE
                value = MutableStateFlow<Any?>(initial)
            }
            14 -> {
                // An async Handler's messages are not held back by synchronization barriers on the
                // main looper.
                val mainLooper = Looper.getMainLooper()
                var handler: Handler
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper)
                } else {
                    // Older platforms only expose the async constructor through reflection.
                    try {
                        handler = Handler::class.java
                            .getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType
                            )
                            .newInstance(mainLooper, null, true)
                    } catch (e: InvocationTargetException) {
                        // InvocationTargetException is caught before ReflectiveOperationException,
                        // which it extends. A failure thrown inside the constructor therefore
                        // surfaces: unchecked causes are rethrown as they are and checked ones are
                        // wrapped in RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    } catch (e: ReflectiveOperationException) {
                        // A missing or inaccessible constructor only logs a warning and falls back
                        // to a plain synchronous Handler.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        handler = Handler(mainLooper)
                    }
                }
                value = handler
            }
            21 -> value = HashSet<Any?>()
            23 -> {}
            29 -> value = ArrayDeque<Any?>()
            else -> {
                // The descriptor-based provider is looked up by reflection. Any failure, including
                // a missing class, falls back to emptyProvider, so construction still succeeds.
                val aTYPE: MessageInfoProvider = try {
                    Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance")
                        .invoke(null) as MessageInfoProvider
                } catch (e: Exception) {
                    emptyProvider
                }
                val providers = arrayOf<MessageInfoProvider>(DefaultMessageInfoProvider.instance, aTYPE)
                val msgInfoFactory = CompositeMessageInfoProvider()
                msgInfoFactory.providers = providers
                value = java.util.Objects.requireNonNull(msgInfoFactory, "messageInfoFactory")
            }
        }
    }

    /**
     * Kind 10 wraps a platform ContentInfo builder, which setExtras, setFlags, setLinkUri and
     * build then use.
     */
    constructor(clipData: ClipData, listener: Int) {
        kind = 10
        value = ApiHelper.createContentInfoBuilder(clipData, listener)
    }

    constructor(core: CrashReportCore, str: String) {
        kind = 12
        value = core
    }

    /**
     * Generic role: the caller picks the kind and its state, as obtainCollectionItemInfo does with
     * kind 2.
     */
    constructor(any: Any?, kind: Int) {
        this.kind = kind
        this.value = any
    }

    /**
     * Kind 19 holds a one-argument function, and onSuccess invokes it with each task result.
     */
    constructor(listener: Function1<*, *>) {
        kind = 19
        value = listener
    }

    /**
     * The stream's writer is set to this holder, so writeGroup later passes this instance to the
     * schema as the writer.
     */
    constructor(listener: ProtoOutputStream) {
        kind = 8
        java.util.Objects.requireNonNull(listener, "output")
        value = listener
        listener.writer = this
    }

    /**
     * Advertises the two features this listener handles: plain web messages and array-buffer
     * payloads.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf<String>(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    /**
     * Converts the raw boundary objects into compat wrappers and hands them to the
     * WebMessageHandler kept in `value`. A payload of an unknown type is dropped without calling
     * the handler.
     */
    @Throws(JSONException::class)
    override fun onPostMessage(
        webView: WebView,
        webMessage: InvocationHandler,
        arrayBufferOrigin: Uri,
        z: Boolean,
        webMessageCompat: InvocationHandler
    ) {
        // Each raw port is wrapped so the handler only sees compat objects; the wrapped ports go
        // with the message.
        val webMessageBoundaryInterface =
            ReflectionUtil.castTo(
                WebMessageBoundaryInterface::class.java,
                webMessage
            ) as WebMessageBoundaryInterface
        val messagePorts = webMessageBoundaryInterface.ports
        // The wrapped ports keep the same order and count as the raw ports; an empty port array
        // gives an empty array.
        val webMessageCompatArr =
            arrayOfNulls<WebMessagePortImpl>(messagePorts.size)
        var i2 = 0
        val length = messagePorts.size
        while (true) {
            if (i2 >= length) {
                break
            }
            val webMessagePort = messagePorts[i2] as InvocationHandler
            val webMessageCompatImpl = WebMessagePortImpl()
            webMessageCompatImpl.boundary =
                ReflectionUtil.castTo(
                    WebMessagePortBoundaryInterface::class.java,
                    webMessagePort
                ) as WebMessagePortBoundaryInterface
            webMessageCompatArr[i2] = webMessageCompatImpl
            i2++
        }
        // When the WebView supports array-buffer messages, the payload type decides the result: 0
        // reads a string, 1 reads a byte array, and any other type gives null. Without that
        // support the message is always read as its string data.
        val webMessageCompat2: WebMessageData? =
            if (WebViewFeatureSet.webMessageArrayBuffer.isSupportedByWebView()) {
                val webMessagePayloadBoundaryInterface =
                    ReflectionUtil.castTo(
                        WebMessagePayloadBoundaryInterface::class.java,
                        webMessageBoundaryInterface.messagePayload
                    ) as WebMessagePayloadBoundaryInterface
                val type = webMessagePayloadBoundaryInterface.type
                if (type == 0) {
                    val asString: String =
                        webMessagePayloadBoundaryInterface.asString
                    WebMessageData(
                        asString, webMessageCompatArr
                    )
                } else if (type != 1) {
                    null
                } else {
                    val asArrayBuffer: ByteArray =
                        webMessagePayloadBoundaryInterface.asArrayBuffer
                    WebMessageData(
                        asArrayBuffer, webMessageCompatArr
                    )
                }
            } else {
                val messageAsString: String =
                    webMessageBoundaryInterface.data
                WebMessageData(
                    messageAsString, webMessageCompatArr
                )
            }
        // Only a message whose payload was recognized reaches the handler.
        if (webMessageCompat2 != null) {
            val obj2 =
                ReflectionUtil.castTo(
                    JsReplyProxyBoundaryInterface::class.java,
                    webMessageCompat
                )
            val jsReplyProxyBoundaryInterface: IsomorphicObjectBoundaryInterface =
                obj2 as JsReplyProxyBoundaryInterface
            // The reply proxy reaches the handler as the peer returned by getOrCreatePeer, with a
            // kind-2 PeerCallable passed in to create it.
            val jsReplyProxyCompatImpl2: JsReplyProxyPeer? =
                jsReplyProxyBoundaryInterface.getOrCreatePeer(
                    PeerCallable(
                        jsReplyProxyBoundaryInterface,
                        2
                    )
                ) as JsReplyProxyPeer?
            val t = value as WebMessageHandler
            t.onPostMessage(
                webView,
                webMessageCompat2,
                arrayBufferOrigin,
                z,
                jsReplyProxyCompatImpl2
            )
        }
    }

    /**
     * With a ChatActivity in `value`, a completed rewarded video closes the activity.
     */
    override fun onRewardedVideoCompleted() {
        (value as ChatActivity).finish()
    }

    /**
     * Reports first that the ad opened and then an impression. Nothing happens when no mediation
     * callback is set.
     */
    override fun onAdShowed() {
        val ieV = value as PangleRewardedAd
        val callback: MediationAdCallback? = ieV.rewardedAdCallback
        if (callback != null) {
            callback.onAdOpened()
            ieV.rewardedAdCallback!!.reportAdImpression()
        }
    }

    override fun onAdClicked() {
        val callback: MediationAdCallback? = (value as PangleRewardedAd).rewardedAdCallback
        callback?.reportAdClicked()
    }

    /**
     * The reward item's amount and type are not passed on; the mediation callback only learns that
     * a reward was earned.
     */
    override fun onUserEarnedReward(rewardItem: PAGRewardItem) {
        val callback: MediationRewardedAdCallback? = (value as PangleRewardedAd).rewardedAdCallback
        callback?.onUserEarnedReward()
    }

    /**
     * A dismissed Pangle ad is reported to mediation as closed.
     */
    override fun onAdDismissed() {
        val callback: MediationAdCallback? = (value as PangleRewardedAd).rewardedAdCallback
        callback?.onAdClosed()
    }

    override fun onAdImpression() {
    }

    override fun onAdClosed() {
        (value as ChatActivity).finish()
    }

    /**
     * A failed reward is only logged, as an adapter error built from the code and message; no
     * callback is told.
     */
    override fun onUserEarnedRewardFail(i: Int, message: String) {
        val error: AdError = PangleErrorFactory.createAdapterError(i, "Failed to reward user: $message")
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    /**
     * The detach dispatch and clearAnimation run only when a child exists at p0; removeViewAt is
     * called either way.
     */
    fun removeChildAt(p0: Int) {
        val rv = value as RecyclerView

        val viewV: View? = rv.getChildAt(p0)
        if (viewV != null) {
            androidx.recyclerview.widget.RecyclerViewAccess.dispatchChildDetached(rv, viewV)
            viewV.clearAnimation()
        }
        rv.removeViewAt(p0)
    }

    /**
     * When typing finishes, DelayedAction(27) runs on the main thread 2000 ms later with the
     * dialog and the text view. Each call creates its own Handler.
     */
    override fun onTypeFinished(typeWriterTextView: TypeWriterTextView) {
        val handler = Handler(Looper.getMainLooper())
        val intentD: DialogInstructChatSpecial = value as DialogInstructChatSpecial
        handler.postDelayed(
            DelayedAction(27, intentD, typeWriterTextView),
            2000L
        )
    }

    /**
     * Progress is passed straight on to the dialog's own listener.
     */
    override fun onTypeProgress(tv: TypeWriterTextView) {
        (value as DialogInstructChatSpecial).typeWriterListener.onTypeProgress(tv)
    }

    /**
     * `value` is the keyframe list and must not be empty, because its first element is read. If
     * the first keyframe is static the result is a PointKeyframeAnimation(list, 1); otherwise it
     * is a path animation.
     */
    override fun createAnimation(): KeyframeAnimation {
        val result: ArrayList<*> =
            value as ArrayList<*>
        return if ((result[0] as Keyframe).isStatic()) PointKeyframeAnimation(
            result,
            1
        ) else PathKeyframeAnimation(result)
    }

    override fun getKeyframes(): List<*> {
        return value as ArrayList<*>
    }

    /**
     * Wraps the completer in a CompleterHolder, registers a kind-10 CancellationAction on it, and
     * returns the holder.
     */
    override fun attachCompleter(cont: Completer): Any {
        val funAddJob = CompleterHolder(cont)
        cont.addCancellationListener(CancellationAction(funAddJob, 10))
        return funAddJob
    }

    override fun isStatic(): Boolean {
        val result: ArrayList<*> =
            value as ArrayList<*>
        // True only for exactly one keyframe that is static. An empty list gives false without
        // indexing.
        return result.size == 1 && (result[0] as Keyframe).isStatic()
    }

    override fun onLoaded() {
        val chatAct: BaseActivity<*, *> = value as ChatActivity

        chatAct.hideLoading()
    }

    /**
     * A failed load shows a long toast and then finishes the activity.
     */
    override fun onLoadFailed() {
        val chatAct: ChatActivity = value as ChatActivity
        Toast.makeText(
            chatAct, chatAct.getString(R.string.an_error_occurred_please_try_again_later),
            Toast.LENGTH_LONG
        ).show()
        chatAct.finish()
    }

    override fun onLoading() {
        val chatAct: BaseActivity<*, *> = value as ChatActivity

        chatAct.showLoading()
    }

    /**
     * Always returns true. The window callback hears of the open only for the root menu, only when
     * the delegate has an action bar, and only when it is not destroyed.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val eeV = value as AppDelegate
        if (menu === menu.getRootMenu() && eeV.hasActionBar) {
            val cb: Window.Callback? = eeV.window.getCallback()
            if (cb != null && !eeV.destroyed) {
                // 108 is the support action bar feature id.
                cb.onMenuOpened(108, menu)
            }
        }
        return true
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val eeV = value as AppDelegate
        // For a submenu the panel is looked up by its root menu. The scan is linear and treats a
        // null panel array as empty.
        val rootMenu = menu.getRootMenu()
        val isSubMenu = rootMenu !== menu
        val subMenu = if (isSubMenu) rootMenu else menu
        var panel: PanelState? = null

        val panels = eeV.panels
        val panelCount: Int = panels?.size ?: 0
        var i = 0
        while (i < panelCount) {
            val candidate = panels!![i]
            if (candidate != null && candidate.menu === subMenu) {
                panel = candidate
                break
            }
            i++
        }

        // No matching panel means nothing is closed. For a submenu the delegate is told that the
        // root panel closed, and closePanel gets true. For the root menu itself closePanel gets
        // allMenusAreClosing.
        if (panel != null) {
            if (isSubMenu) {
                eeV.callOnPanelClosed(panel.featureId, panel, rootMenu)
                eeV.closePanel(panel, true)
                return
            }
            eeV.closePanel(panel, allMenusAreClosing)
        }
    }

    /**
     * Kind 11 completes a CompletableDeferred; every other kind treats `value` as a continuation.
     * An unsuccessful response completes with an HttpException that carries the response.
     */
    override fun onResponse(call: ApiCall, response: ApiResponse<Any?>) {
        val swtV = value
        when (kind) {
            11 -> {
                val ch = swtV as CompletableDeferred<Any?>
                if (response.isSuccessful) {
                    // For kind 11 a successful response must carry a body, since a null body
                    // throws at `!!`. The continuation path below passes a null body through.
                    ch.complete(response.body()!!)
                } else {
                    ch.completeExceptionally(HttpException(response))
                }
            }
            else -> {
                val fn = swtV as CallContinuation
                if (response.isSuccessful) {
                    // resume with success.
                    fn.resumeWith(Result.success(response.body()))
                } else {
                    // resume with failure.
                    fn.resumeWith(Result.failure(HttpException(response)))
                }
            }
        }
    }

    /**
     * A transport failure passes the throwable on unchanged to whichever waiter this kind holds.
     */
    override fun onFailure(call: ApiCall, err: Throwable) {
        val swtV = value
        when (kind) {
            11 -> {
                val ch = swtV as CompletableDeferred<Any?>
                ch.completeExceptionally(err)
            }
            else -> {
                val fn = swtV as CallContinuation
                // resume with failure.
                fn.resumeWith(Result.failure(err))
            }
        }
    }

    /**
     * These builder methods need kind 10. Each one passes the platform builder in `value` to
     * ApiHelper.
     */
    override fun setExtras(extraArgs: Bundle?) {
        ApiHelper.setExtras(value as ContentInfo.Builder, extraArgs)
    }

    override fun setFlags(hint: Int) {
        ApiHelper.setFlags(value as ContentInfo.Builder, hint)
    }

    override fun setLinkUri(clip: Uri?) {
        ApiHelper.setLinkUri(value as ContentInfo.Builder, clip)
    }

    override fun build(): ContentInfoData {
        // The built platform ContentInfo is wrapped twice, first in ContentInfoImpl and then in
        // ContentInfoData.
        return ContentInfoData(ContentInfoImpl((value as ContentInfo.Builder).build()))
    }

    /**
     * The argument is ignored, so every input maps to the same stored result.
     */
    override fun apply(p0: Any?): Any? {
        return value as StoredResult
    }

    /**
     * Pushes byteString onto the deque in `value` (kind 29) so that each element is at least as
     * long as the bucket minimum of what lies above it. Smaller pieces are merged into ropes as
     * they arrive. An unbalanced rope is split recursively, left half first, so content order is
     * kept.
     */
    fun doBalance(byteString: ByteString) {
        if (!RopeByteStringAccess.isBalanced(byteString)) {
            // An unbalanced rope is split into its two halves, each balanced on its own.
            if (RopeByteStringAccess.isRope(byteString)) {
                val balancedByteString: ByteString = byteString

                doBalance(RopeByteStringAccess.left(balancedByteString))
                doBalance(RopeByteStringAccess.right(balancedByteString))
            } else {
                throw IllegalArgumentException(
                    "Has a new type of ByteString been created? Found " + byteString.javaClass
                )
            }
        } else {
            // binarySearch returns an exact match's index or -(insertion point)-1, and the
            // negative case becomes the index of the largest minimum not above the length. For
            // example, with minimums [1,1,2,3,5,8] and length 4, the result -5 becomes 3.
            val byteStringLength: Int = byteString.size()
            var binarySearchResult: Int =
                java.util.Arrays.binarySearch(RopeByteStringAccess.minLengthByDepth(), byteStringLength)
            if (binarySearchResult < 0) {
                binarySearchResult = -(binarySearchResult + 1) - 1
            }
            // The piece may sit on top as it is when the stack is empty or the current top is at
            // least the next bucket's minimum.
            val minLength = RopeByteStringAccess.minLength(binarySearchResult + 1)

            @Suppress("UNCHECKED_CAST")
            val stackV: ArrayDeque<ByteString> = value as ArrayDeque<ByteString>

            if (stackV.isEmpty() || stackV.peek().size() >= minLength) {
                stackV.push(byteString)
            } else {
                // Smaller pieces on top are popped and joined with the earlier one on the left, so
                // the original byte order is kept.
                val minLengthOfByteString: Int = RopeByteStringAccess.minLength(binarySearchResult)
                var byteStringOnStack: ByteString = stackV.pop()
                while (!stackV.isEmpty() && stackV.peek().size()
                    < minLengthOfByteString
                ) {
                    val left: ByteString = stackV.pop()
                    byteStringOnStack = RopeByteStringAccess.newRope(left, byteStringOnStack)
                }
                // The joined prefix takes the new piece on its right. It keeps absorbing the
                // stack's top while that top is shorter than the next bucket's minimum for the
                // grown rope's length.
                var newByteString: ByteString =
                    RopeByteStringAccess.newRope(byteStringOnStack, byteString)
                while (!stackV.isEmpty()) {
                    val peekByteStringLength: Int = newByteString.size()
                    var nextBinarySearchResult: Int =
                        java.util.Arrays.binarySearch(
                            RopeByteStringAccess.minLengthByDepth(),
                            peekByteStringLength
                        )
                    if (nextBinarySearchResult < 0) {
                        nextBinarySearchResult = -(nextBinarySearchResult + 1) - 1
                    }
                    nextBinarySearchResult += 1
                    if (stackV.peek().size() >= RopeByteStringAccess.minLength(
                            nextBinarySearchResult
                        )
                    ) {
                        break
                    }
                    val nextDequeOfByteStringOnStack: ByteString = stackV.pop()
                    newByteString = RopeByteStringAccess.newRope(
                        nextDequeOfByteStringOnStack,
                        newByteString
                    )
                }
                // The merged rope is pushed back as a single element.
                stackV.push(newByteString)
            }
        }
    }

    /**
     * Returns `value` as the response Type for the role that stores a Type.
     */
    override fun getType(): Type {
        return value as Type
    }

    override fun onSuccess(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        (value as Function1<Any?, Any?>).invoke(o)
    }

    /**
     * The delegate converter's result is wrapped in Optional, so a null conversion gives
     * Optional.empty rather than null.
     */
    override fun convert(p0: Any?): Any? {
        val body = p0 as ResponseBody
        return Optional.ofNullable((value as retrofit2.Converter<ResponseBody, Any?>).convert(body))
    }

    /**
     * Together with getState, acquire, release, requiresSecureDecoder and getSchemeUuid this gives
     * fixed answers: no crypto config, state 1, acquire and release doing nothing, no secure
     * decoder, and the nil scheme UUID.
     */
    fun getCryptoConfig(): DecryptionConfig? {
        return null
    }

    fun currentState(): DataState {
        // Kind 13: the flow's current value is expected to be a DataState.
        return (value as MutableStateFlow<Any?>).value as DataState
    }

    fun getError(): DrmSessionError {
        return value as DrmSessionError
    }

    fun getState(): Int {
        return 1
    }

    // Replaces the stored state unless it is final or holds newer data.
    fun tryUpdate(newState: DataState) {
        val buildDataCtxI = value as MutableStateFlow<Any?>
        var current: Any?
        var ctxDataV: DataState

        // Compare-and-set loop: read the flow, choose the replacement, and retry if another thread
        // changed the value in between.
        do {
            current = buildDataCtxI.value
            ctxDataV = current as DataState
            // Uninitialized and read-error states are always replaced. A DataReadyState is
            // replaced only by a strictly newer version: stored version 3 accepts 4 but keeps 3. A
            // FinalState is kept, and any other state type throws.
            if (if (ctxDataV is ReadErrorState) false else ctxDataV != UninitializedState.INSTANCE) {
                if (ctxDataV !is DataReadyState) {
                    if (ctxDataV !is FinalState) {
                        throw UnmatchedBranchException(0)
                    }
                    // `continue` jumps to the loop condition, where compareAndSet writes the
                    // current value back. That ends the loop unless the value changed meanwhile.
                    continue
                }
                if (newState.version <= ctxDataV.version) {
                    continue
                }
            }
            ctxDataV = newState
        } while (!buildDataCtxI.compareAndSet(
                current,
                ctxDataV
            )
        )
    }

    /**
     * Writes a protobuf group: a start-group tag (wire type 3), the message body through the
     * schema, then an end-group tag (wire type 4) with the same field number.
     */
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, message: Any?, schema: MessageSchema) {
        val output = value as ProtoOutputStream
        val lite = message as ProtoMessage
        output.writeTag(fieldNumber, 3)
        schema.writeTo(lite, output.writer)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * Returns create(4,…) for image types decodable at this SDK level: AVIF from 34, HEIC/HEIF
     * from 26, and JPEG, WebP, BMP and PNG always. Other images get create(1,…), and a missing or
     * non-image MIME type gets create(0,…). An AVIF on SDK 33 falls out of the `when` and gets 1.
     */
    fun supportsFormat(format: TrackFormat): Int {
        val mimeType = format.mimeType
        if (mimeType != null && MimeTypeUtils.isImage(mimeType)) {
            val sdkInt = DeviceUtil.sdkInt
            when (mimeType) {
                "image/avif" -> if (sdkInt >= 34) {
                    return RendererCapabilitiesUtil.create(4, 0, 0, 0)
                }
                "image/heic", "image/heif" -> if (sdkInt >= 26) {
                    return RendererCapabilitiesUtil.create(4, 0, 0, 0)
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                    return RendererCapabilitiesUtil.create(4, 0, 0, 0)
            }
            return RendererCapabilitiesUtil.create(1, 0, 0, 0)
        }
        return RendererCapabilitiesUtil.create(0, 0, 0, 0)
    }

    fun acquire(v: DrmEventDispatcher?) {
    }

    fun release(v: DrmEventDispatcher?) {
    }

    fun requiresSecureDecoder(mimeType: String): Boolean {
        return false
    }

    fun getSchemeUuid(): UUID {
        return MediaConstants.UUID_NIL
    }

    /** The stage after a successful task only signals completion: its result is null. */
    override fun then(p0: Any?): Task<Void?> = Tasks.forResult(null)

    companion object {
        @JvmField
        val emptyProvider = DefaultMessageInfoProvider(1)

        // The six arguments go straight to the platform in its order: row index, row span, column
        // index, column span, heading, selected. The result is wrapped in a kind-2 holder.
        @JvmStatic
        fun obtainCollectionItemInfo(
            i11: Int,
            i12: Int,
            i13: Int,
            i14: Int,
            z11: Boolean,
            z12: Boolean
        ): MultiRoleHolder {
            val nodeItemInfo =
                AccessibilityNodeInfo.CollectionItemInfo.obtain(i11, i12, i13, i14, z11, z12)
            return MultiRoleHolder(nodeItemInfo, 2)
        }
    }

    /** As the interstitial's completion (kind 7, a ChatActivity): the ad is over, as in onAdClosed. */
    override fun invoke() = onAdClosed()
}

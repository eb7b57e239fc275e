// Stand-ins for obfuscated or decompiler-renamed library internals (not in any file) that merged
// library classes of the first commit extend, hold or call; names as the code spells them, only the
// members called, trivial bodies: p74 (a path value), ni3 (a named key), BindingAdapter and
// MultipartRequest (a request-part handler and the request it adds to), zx2 and hs3 (a typed
// request-part handler and its request builder holder), MediaItem (a picked media item's base),
// EyebrowsRenderer (the eyebrows surface renderer: draws nothing), JsonStreamWriter (a JSON writer
// with a mode), ServiceMethod, RequestTemplate and HttpCall (an HTTP service method's parts),
// CacheStore and AppInstanceBase (an app-wide instance's base and its store), MessageInfo (a
// message's schema info), InstanceFactory (a base that creates instances).
package unnamed

import android.graphics.Canvas
import android.net.Uri
import okhttp3.MultipartBody
import okhttp3.Request
import java.io.Writer

class p74(@JvmField val path: String)

class ni3(@JvmField val a: String)


abstract class BindingAdapter {
    abstract fun addPart(requestBody: MultipartRequest, value: Any?)

    companion object {
        /** Where an awaited call resumes; it has no result of its own here. */
        @JvmStatic
        fun awaitResult(input: Any?, output: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? = null
    }
}

class MultipartRequest(@JvmField val builder: MultipartBody.Builder = MultipartBody.Builder())

abstract class zx2 {
    abstract fun a(hs: hs3, `object`: Any?)
}

class hs3(@JvmField val e: Request.Builder = Request.Builder())

abstract class MediaItem {
    abstract val albumName: String
    abstract val uri: Uri
    abstract val dateAddedSecond: Long
}

class EyebrowsRenderer {
    @JvmField val lock = Any()
    @JvmField var drawState: Any? = null

    companion object {
        @JvmStatic
        fun draw(owner: EyebrowsRenderer, canvas: Canvas, state: Any?) {}
    }
}

class JsonStreamWriter(out: Writer) : com.google.gson.stream.JsonWriter(out) {
    @JvmField var mode = 0
}

abstract class ServiceMethod

class RequestTemplate

class HttpCall

class CacheStore

abstract class AppInstanceBase

interface MessageInfo {
    fun isMessageSet(): Boolean
    fun getDefaultInstance(): com.google.protobuf.MessageLite
    fun getSyntax(): com.google.protobuf.ProtoSyntax
}

abstract class InstanceFactory {
    abstract fun create(): Any?
}

// RecordSupport: a records helper's base.
abstract class RecordSupport {
    abstract fun isRecord(clazz: Class<*>): Boolean
    abstract fun getCanonicalRecordConstructor(clazz: Class<*>): java.lang.reflect.Constructor<*>
    abstract fun getRecordComponentNames(clazz: Class<*>): Array<String>
    abstract fun getAccessor(recordType: Class<*>, field: java.lang.reflect.Field): java.lang.reflect.Method
}

// RuleList, ListSentinel, Settings2, Rule, RuleGroup, Util: a rule set's list, its settings and keys.
class ListSentinel

class Settings2 {
    companion object {
        @JvmField val DEFAULT = Settings2()
    }
}

class RuleGroup(@JvmField val type: Int)

class Rule(@JvmField val matches: BooleanArray, @JvmField val group: RuleGroup)


object Util {
    @JvmStatic
    fun keyFor(index: Int): String = index.toString()
}

// FieldKey, EncoderContext, NativeLibrary, NativeLibraryRecord: a report encoder's parts.

class FieldKey(@JvmField val name: String) {
    companion object {
        @JvmStatic
        fun of(name: String): FieldKey = FieldKey(name)
    }
}

interface EncoderContext {
    fun add(key: FieldKey, value: Any?): EncoderContext
}

abstract class NativeLibrary

class NativeLibraryRecord(
    @JvmField val arch: String?,
    @JvmField val libraryName: String?,
    @JvmField val buildId: String?,
) : NativeLibrary()

// ResultInfo, IndexedParcelCreator, ResultRecord, ResultEntry, LocaleInfo, StatusInfo: a parcelled
// result's parts; they write nothing and read back nothing.
interface ResultInfo : android.os.Parcelable

class IndexedParcelCreator<T>(@JvmField val index: Int) : android.os.Parcelable.Creator<T> {
    override fun createFromParcel(source: android.os.Parcel): T? = null

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>
}

open class PlainParcel : android.os.Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
}

class StatusInfo : PlainParcel()

class ResultEntry(@JvmField val source: String?, @JvmField val rawInfo: String?)

class ResultRecord(
    @JvmField val entries: List<ResultEntry>,
    @JvmField val isNew: Boolean,
    @JvmField val status: StatusInfo?,
) : PlainParcel()

class LocaleInfo(@JvmField val source: String?, @JvmField val rawInfo: String?, @JvmField val isNew: Boolean) :
    PlainParcel() {
    constructor(isNew: Boolean) : this(null, null, isNew)
}

// PrefModel: a preference model (the preference library is not served) with its delegates by
// property name.
abstract class PrefModel {
    val objects: MutableMap<String, Any?> = HashMap()

    abstract fun preferences(): SharedPreferencesWrapper
}

// x70 and EncodingContext: a symbol encoder's helpers and its state.

class EncodingContext(@JvmField val message: String) {
    @JvmField var position = 0
    @JvmField var nextMode = -1
    @JvmField var skipAtEnd = 0
    @JvmField var codewords: Any? = StringBuilder()
    @JvmField var symbolInfo: Any? = null

    fun hasMoreChars(): Boolean = position < message.length - skipAtEnd

    fun currentChar(): Char = message[position]

    fun updateSymbolInfo(length: Int) {}

    fun writeCodeword(c: Char) {
        (codewords as StringBuilder).append(c)
    }
}

// TaskExecutor, ThreadStrategy, BackoffPolicy, RetryPolicy, LogSink: a client configuration's parts.
class TaskExecutor(@JvmField val context: android.content.Context, @JvmField val index: Int)

class ThreadStrategy {
    companion object {
        @JvmField val DEFAULT = ThreadStrategy()
    }
}

class BackoffPolicy(@JvmField val initial: Long, @JvmField val maximum: Long)

class RetryPolicy {
    companion object {
        @JvmField val DEFAULT = RetryPolicy()
    }
}

class LogSink {
    companion object {
        @JvmField val NO_OP = LogSink()
    }
}

// RequestInfo, RequestData, Payload, Extra, RequestHandler: a deferred request's parts.
class RequestData

class Payload

class Extra

class RequestInfo(@JvmField val id: Int, @JvmField val data: RequestData?)

interface RequestHandler {
    fun handleFirst(id: Int, data: RequestData?, payload: Payload?, extra: Extra?)
    fun handleSecond(id: Int, data: RequestData?, payload: Payload?, extra: Extra?)
    fun handleThird(id: Int, data: RequestData?, payload: Payload?, extra: Extra?)
}

// Observer, Disposable, Scheduler, DisposableUtil: a reactive completion observer's parts.
interface Disposable {
    fun dispose()
}

interface Observer {
    fun onSubscribe(disposable: Disposable)
    fun onComplete()
    fun onError(e: Throwable)
}

/** Runs the task at once. */
class Scheduler {
    fun schedule(task: Runnable): Disposable {
        task.run()
        return object : Disposable {
            override fun dispose() {}
        }
    }
}

object DisposableUtil {
    @JvmStatic
    fun setOnce(field: java.util.concurrent.atomic.AtomicReference<Any?>, d: Disposable): Boolean =
        field.compareAndSet(null, d)

    @JvmStatic
    fun dispose(field: java.util.concurrent.atomic.AtomicReference<Any?>) {
        (field.getAndSet(null) as? Disposable)?.dispose()
    }

    @JvmStatic
    fun replace(field: java.util.concurrent.atomic.AtomicReference<Any?>, d: Disposable) {
        field.set(d)
    }
}

// TypeContext, TypeInfo, ModuleProvider, MethodListener, FieldInfo, MethodInfoFactory, TypeConstants:
// a JSON mapper's per-method settings and field descriptions.
class TypeContext {
    @JvmField var ignored = false
    @JvmField var explicitName: String? = null
    @JvmField var features = 0L
    @JvmField var featureBits = 0L
    @JvmField var format: String? = null
    @JvmField var locale: java.util.Locale? = null
    @JvmField var timeZone: java.util.TimeZone? = null
    @JvmField var pattern: String? = null
    @JvmField var alternateNames: Array<String>? = null

    fun reset() {
        ignored = false
        explicitName = null
        alternateNames = null
    }
}

class TypeInfo(@JvmField val modules: ArrayList<Any?> = ArrayList())

interface MethodListener {
    fun process(context: TypeContext, declaringClass: Class<*>, method: java.lang.reflect.Method)
}

interface ModuleProvider {
    fun getListener(): MethodListener?
}


class MethodInfoFactory {
    companion object {
        @JvmStatic
        fun create(
            objectClass: Class<*>?, objectType: java.lang.reflect.Type?, name: String, features: Long,
            featureBits: Long, format: String?, locale: java.util.Locale?, timeZone: java.util.TimeZone?,
            pattern: String?, fieldType: java.lang.reflect.Type?, fieldClass: Class<*>?,
            method: java.lang.reflect.Method?, field: java.lang.reflect.Field?,
        ): FieldInfo = FieldInfo(name, method)
    }
}

object TypeConstants {
    @JvmField val TYPES: Array<java.lang.reflect.Type> = arrayOf(String::class.java)
}

// SenderInfoSource, SenderOptions, MethodDescriptor, ParameterNames, ParameterType: a class-file
// reader's inputs (a sender's options, a method looked up and the parameter names found for it).
class SenderOptions(@JvmField val senderId: String?, @JvmField val appId: String)

class SenderInfoSource(@JvmField val options: SenderOptions) {
    fun checkValid() {}
}

class ParameterNames {
    @JvmField var firstSlot = 0
    @JvmField var slotCount = 0
    @JvmField var names: Any? = null
    @JvmField var count = 0
    @JvmField var nonDefault = false
}

class MethodDescriptor(@JvmField val methodName: String, @JvmField val parameterTypes: Array<Class<*>>) {
    @JvmField var paramNames: ParameterNames? = null

    companion object {
        @JvmField val primitiveDescriptors = HashMap<String, String>()
    }
}

/** A parameter type by its descriptor text; its class name is that text. */
class ParameterType(private val descriptor: String) {
    fun getClassName(): String = descriptor

    companion object {
        @JvmField val READ_OBJECT_ARGS = arrayOf<ParameterType>()
        @JvmField val WRITE_ARGS = arrayOf<ParameterType>()
        @JvmField val CLASS_NAME_LIST_ARGS = arrayOf<ParameterType>()
        @JvmField val LONG_ARGS = arrayOf<ParameterType>()
        @JvmField val READER_CTOR_ARGS = arrayOf<ParameterType>()

        @JvmStatic
        fun fromDescriptor(start: Int, end: Int, descriptor: String): ParameterType =
            ParameterType(descriptor.substring(start, end))
    }
}

// Node and WeakEntry: a cache's entry links and its weakly held entry; the links and times are kept
// as given.

open class WeakEntry(
    queue: java.lang.ref.ReferenceQueue<Any?>?, key: Any?, @JvmField val hash: Int, @JvmField val next: Node?,
) : java.lang.ref.WeakReference<Any?>(key, queue), Node {
    private var writePrev: Node? = null
    private var writeNext: Node? = null
    private var accessPrev: Node? = null
    private var accessNext: Node? = null
    private var writeTime = 0L
    private var accessTime = 0L

    open fun getWritePrev(): Node? = writePrev
    open fun setWritePrev(prev: Node?) { writePrev = prev }
    open fun getWriteNext(): Node? = writeNext
    open fun setWriteNext(next: Node?) { writeNext = next }
    open fun getAccessPrev(): Node? = accessPrev
    open fun setAccessPrev(prev: Node?) { accessPrev = prev }
    open fun getAccessNext(): Node? = accessNext
    open fun setAccessNext(next: Node?) { accessNext = next }
    open fun getWriteTime(): Long = writeTime
    open fun setWriteTime(time: Long) { writeTime = time }
    open fun getAccessTime(): Long = accessTime
    open fun setAccessTime(time: Long) { accessTime = time }
}

// StateOwner: an owner of the capture state that DualLambda hands each state to.
abstract class StateOwner(@JvmField val helper: Lazy<Any?>) {
    abstract fun handleState(state: CaptureState)
}

// CompletableObserver, Consumer, DisposableHelper, RxJavaPlugins, OnErrorNotImplementedException,
// Exceptions: a reactive library's observer parts (not served); errors go to the thread's handler.
interface CompletableObserver {
    fun onSubscribe(d: Disposable)
    fun onComplete()
    fun onError(t: Throwable)
}

fun interface Consumer<T> {
    fun accept(t: T)
}

object DisposableHelper {
    @JvmField
    val DISPOSED: Disposable = object : Disposable {
        override fun dispose() {}
    }

    @JvmStatic
    fun setOnce(field: java.util.concurrent.atomic.AtomicReference<Disposable>, d: Disposable): Boolean =
        field.compareAndSet(null, d)

    @JvmStatic
    fun dispose(field: java.util.concurrent.atomic.AtomicReference<Disposable>) {
        val old = field.getAndSet(DISPOSED)
        if (old !== DISPOSED) old?.dispose()
    }
}

class OnErrorNotImplementedException(cause: Throwable) : RuntimeException(cause)

object RxJavaPlugins {
    @JvmStatic
    fun onError(error: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
    }
}

object Exceptions {
    @JvmStatic
    fun throwIfFatal(t: Throwable) {
        if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) throw t
    }
}

// hq2, da, fq2, r02, k04, gq2: the image picker's gallery and selected-media adapters, holders,
// media item and item binding (the picker library is not served).
open class hq2(@JvmField val m: android.app.Activity) {
    open fun b(position: Int): Any? = null
}

open class da(view: android.view.View, @JvmField val f: Any?, @JvmField val d: Any?) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

open class fq2(private val uri: Uri) {
    fun c(): Uri = uri
}

open class r02(@JvmField val C: android.view.View)

open class k04 {
    @JvmField var l: ((Any?) -> Unit)? = null

    open fun b(position: Int): Any? = null
}

open class gq2(view: android.view.View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

/** Re-enables the view it was posted for (ClickDispatcher's tap guard). */
class DelayedViewAction(@JvmField val kind: Int, @JvmField val view: android.view.View) : Runnable {
    override fun run() {
        view.isEnabled = true
    }
}

// ab3, v51, sz3, yo: a media extractor's seeker (reads a size, makes a seek map), its input and seek
// maps; zh3 (a sequence type), oh4 (gives a value by d), nm3 (a qualified class key), n50, r01, jf5,
// zl1 (a cleaner with its queue and set, a cleanup, the cleaner's entry and its thread's loop), wg5,
// ug5, wf5 (a component built of two dependencies): ProviderFactory's parts. Plain.
class v51

interface sz3

class yo(@JvmField val durationUs: Long) : sz3

interface ab3 {
    fun a(fileSize: v51): Long
    fun createSeekMap(): sz3
    fun startSeek(timeUs: Long)
}

class zh3

open class oh4 {
    open fun d(): Any? = null
}

object nm3 {
    @JvmStatic
    fun a(type: Class<*>): Any? = type
}

class n50 {
    @JvmField val a = java.lang.ref.ReferenceQueue<Any?>()
    @JvmField val b: MutableSet<Any?> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}

class r01(@JvmField val kind: Int)

class jf5(
    @JvmField val cleaner: n50, @JvmField val queue: java.lang.ref.ReferenceQueue<Any?>,
    @JvmField val set: MutableSet<Any?>, @JvmField val cleanup: r01,
)

/** The cleaner thread's loop: nothing is ever queued here, so it ends at once. */
class zl1(@JvmField val kind: Int, @JvmField val queue: java.lang.ref.ReferenceQueue<Any?>, @JvmField val set: MutableSet<Any?>) :
    Runnable {
    override fun run() {}
}

class ug5

class wf5

class wg5(@JvmField val first: ug5?, @JvmField val second: wf5?)

// cr1, vh0: an owner with default view-model creation extras, and the empty extras (the served
// lifecycle has no creation extras).
interface cr1 {
    fun getDefaultViewModelCreationExtras(): Any?
}

object vh0 {
    @JvmField val b: Any? = null
}

// TouchState, FlingTask, ScrollerWrapper, AnimatedZoomRunnable: the zoomable image view's touch
// state, its fling and scroller, and the zoom-back animation (sets the zoom at once).
enum class TouchState { NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM }

class ScrollerWrapper(@JvmField val overScroller: Any?)

class FlingTask(@JvmField val owner: Any?, @JvmField val scroller: Any?)

class AnimatedZoomRunnable(
    private val view: com.ortiz.touchview.TouchImageView,
    private val targetZoom: Float,
    private val focusX: Float,
    private val focusY: Float,
    private val stretch: Boolean,
) : Runnable {
    override fun run() {
        view.currentZoom = targetZoom
    }
}

// MediaType, PermissionDialog, ResultObserver, FunctionConsumer, SheetResultCallback, ErrorHandlers:
// the image picker's media type and the result launcher its partial-access sheet uses (the picker
// and the result library are not served): the launcher starts the intent, no result comes back.
enum class MediaType {
    IMAGE, VIDEO, IMAGE_AND_VIDEO;

    fun permissions(): Array<String> = when (this) {
        IMAGE -> arrayOf("android.permission.READ_MEDIA_IMAGES")
        VIDEO -> arrayOf("android.permission.READ_MEDIA_VIDEO")
        IMAGE_AND_VIDEO -> arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
    }
}

class SheetResultCallback(@JvmField val sheet: Any?, @JvmField val kind: Int)

class FunctionConsumer(@JvmField val callback: Any?, @JvmField val kind: Int)

object ErrorHandlers {
    @JvmField val missing: Any? = null
}

class ResultObserver(@JvmField val onResult: FunctionConsumer, @JvmField val onError: Any?)

class PermissionDialog(private val activity: android.app.Activity?) {
    fun startForResult(intent: android.content.Intent): PermissionDialog {
        activity?.startActivity(intent)
        return this
    }

    fun subscribe(observer: ResultObserver) {}
}

// ProductCategory, ProductDetails2, PricingPhase, Migrator, MigrationCleanup: a billing helper's
// product categories and mapped product entries with their pricing phases, and a data migration step
// with its recorded cleanup.
enum class ProductCategory { subs, inapp }

data class PricingPhase(
    val type: OfferType,
    val amount: String,
    val currency: String?,
    val period: String,
    val cycle: Int,
    val tenure: String?,
    val microBasis: Long,
    val freeDays: Int,
)

data class ProductDetails2(
    val productId: String?,
    val planId: String?,
    val title: String?,
    val category: ProductCategory,
    val pricingPhases: List<PricingPhase>,
)

interface Migrator {
    suspend fun shouldMigrate(current: Any?): Boolean
    suspend fun migrate(current: Any?): Any?
}

class MigrationCleanup(@JvmField val migrator: Migrator, @JvmField val continuation: Any?, @JvmField val label: Int)

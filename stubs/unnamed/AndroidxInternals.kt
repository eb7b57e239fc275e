// Stand-ins for the internal classes of AndroidX libraries (DataStore, activity, lifecycle,
// savedstate, fragment, navigation, window) that the decompiled library files under unnamed/
// name but that no file holds, under the names the code spells. Only the members called;
// trivial bodies.
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Stands for navigation's destination class (the route a match or back-stack entry names), made
 * by its navigator; [app] is the graph holding it.
 */
open class ViewBase(val navigator: DestinationNavigator? = null) {
    var app: Any? = null

    /** Reads the destination's attributes from its XML; none here. */
    open fun onInflate(context: android.content.Context, attrs: android.util.AttributeSet) {}
}

/** Stands for navigation's navigator that makes destinations. */
interface DestinationNavigator

/** Stands for a destination that reads attributes. */
interface AttributeHolder

/** Stands for the navigation styleables read (none here). */
object Styleables {
    @JvmField val classNameView: IntArray = IntArray(0)
}

/** Stands for navigation's graph of destinations: its slots by id. */
open class ViewCollection {
    val items = ViewSlots()
}

/** Stands for the graph's sparse slots: values, with removed ones marked until compaction. */
class ViewSlots {
    var values: Array<Any?> = arrayOfNulls(0)
    var garbage = false

    fun size(): Int = values.size

    fun valueAt(index: Int): Any? = values[index]
}

/** Stands for navigation's back-stack entry (obfuscated rz2): its destination in b. */
open class rz2(@JvmField val b: Any? = null)

/** Stands for navigation's entry handler (obfuscated c03); handles nothing here. */
open class c03 {
    open fun a(destination: Any?, extras: android.os.Bundle, entry: rz2, entries: List<rz2>) {}
}

/** Stands for the view-model creation extras a fragment gives (fragment 1.3.6 gives none). */
val Fragment.defaultViewModelCreationExtras: Any
    get() = ModelCreationExtras()

/** Stands for DataStore's internal read state: the version the state was read at. */
open class StoreState(@JvmField val version: Int)

/** Stands for the activity set-up configuration read before each activity is set up. */
object ActivitySetupConfig {
    @JvmField val value: Any? = null
}

/** Stands for the per-activity set-up run on each activity creation; nothing to set up here. */
object ActivitySetup {
    @JvmStatic fun setUp(activity: Activity) {}
}

/** Stands for DataStore's single-process store implementation. */
open class ChannelContext {
    /** The version the store was last read at. */
    val deferred: kotlinx.coroutines.CompletableDeferred<Int> = kotlinx.coroutines.CompletableDeferred(0)

    /** Stands for reading the data (with the fallback settings): nothing stored here. */
    open suspend fun loadFallback(withFallback: Boolean): Any? = null

    /** Stands for closing the store's write channel. */
    open fun complete() {}
}

/** Stands for a one-shot event stream. */
open class uy2<T> : androidx.lifecycle.MutableLiveData<T>()

/** Stands for navigation's deep-link pattern built from a URI pattern, action and MIME type. */
open class DeepLinkPattern(val uriPattern: String?, val action: String?, val mimeType: String?)

/** Stands for a registry whose keys are looked up. */
open class KeyRegistry {
    open fun keys(): Set<String> = emptySet()
}

/** Stands for the window library's window-info tracker. */
interface WindowInfoSource

/** Stands for a consumer of window-info updates. */
interface WindowInfoConsumer

/** Stands for activity's back-event state (idle or in progress). */
open class EventState

/** Stands for the latest back event an in-progress state holds. */
open class LatestEvent

/** Stands for activity's executor that reports the activity fully drawn. */
interface DrawReportExecutor : java.util.concurrent.Executor

/** Stands for activity's fully-drawn reporter (activity 1.2.4 has none): nothing reported here. */
class FullyDrawnReporter {
    val isFullyDrawnReported: Boolean = false
}

val androidx.activity.ComponentActivity.fullyDrawnReporter: FullyDrawnReporter
    get() = FullyDrawnReporter()

/** Stands for a ranker giving each item its rank. */
interface ItemRanker {
    fun rankOf(item: Any?): Int
}

/** Stands for the sink a DataStore flow completes. */
interface FlowSink

/** Stands for DataStore's cached state: the data's hash code, its version and the data. */
data class ResultTuple(val commandHash: Int, val historySize: Int, val history: Any?)

/** Stands for DataStore's store as a flow source: its version and its cached state. */
open class DataStoreInstance {
    private val version = kotlinx.coroutines.CompletableDeferred<Any?>(0)
    val cache = StateCache()

    fun getVersionProvider(): kotlinx.coroutines.Deferred<Any?> = version
}

/** Stands for navigation's argument type: how a value of it is put in and read from a bundle. */
abstract class NavTypeBase<T>(val isNullableAllowed: Boolean) {
    abstract fun get(bundle: android.os.Bundle, key: String): T?
    abstract fun put(bundle: android.os.Bundle, key: String, value: T?)
    abstract fun parseValue(value: String): T
    open fun name(): String = javaClass.simpleName
    open val name: String get() = name()

    /** The value as text that [parseValue] reads back. */
    open fun serializeAsValue(value: T): String = value.toString()

    /** Reads an int-stored value; a missing one is an error. */
    fun readValue(bundle: android.os.Bundle, key: String): Any? {
        if (!bundle.containsKey(key)) ViewModelScopes.throwMissingValue(key)
        return bundle.getInt(key)
    }
}

fun android.os.Bundle.hasKey(key: String): Boolean = containsKey(key)

@Suppress("DEPRECATION")
fun android.os.Bundle.isNullValue(key: String): Boolean = containsKey(key) && get(key) == null

/** Stands for a batch sync's source: the repository it syncs. */
open class SyncSource {
    val repository: Any? = null
}

/** Stands for the repository's batch task over a list (kind selects the task); nothing synced. */
class RepositoryBatchTask(
    val repository: Any?, val list: List<Any>, val completion: Any?, val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = null
}

/** Stands for DataStore's cached-state holder: the last state it was updated with. */
class StateCache {
    var value: ResultTuple? = null

    fun update(state: ResultTuple) {
        value = state
    }
}

/** Stands for a library's parcel creator chosen by kind; nothing is read back here. */
class KindParcelCreator<T>(@JvmField val kind: Int) : android.os.Parcelable.Creator<T> {
    override fun createFromParcel(source: android.os.Parcel): T? = null

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>
}

/** Stands for the styleable attribute set an attribute reader obtains (none here). */
object AttributeSets {
    @JvmField val READER_ATTRS: IntArray = IntArray(0)
}

/** Stands for the names an enum attribute's index picks (none here). */
object ValueNames {
    @JvmField val NAMES: Array<String> = emptyArray()
}

/** Stands for the attribute helpers: a reference attribute's id, else its dimension, else the default. */
object AttributeHelpers {
    @JvmStatic
    fun getReferenceOrValue(array: android.content.res.TypedArray, index: Int, defaultValue: Int): Int {
        val value = array.peekValue(index) ?: return defaultValue
        return if (value.type == android.util.TypedValue.TYPE_REFERENCE) value.resourceId
        else array.getDimensionPixelSize(index, defaultValue)
    }
}

/** Stands for emoji2's key helper of the given kind. */
class KeyHelper(@JvmField val kind: Int)

/** Stands for emoji2's delete handling over emoji spans (none here: the wrapped listener deletes). */
object EditableKeyHelper {
    @JvmStatic
    fun handleDelete(content: android.text.Editable, event: android.view.KeyEvent, forward: Boolean): Boolean = false
}

/** Stands for core's platform locale-list holder. */
data class LocaleListHolder(@JvmField val localeList: android.os.LocaleList)

/** Stands for core's locale helper: the parse mode. */
object LocaleHelper {
    @JvmField var mode: Int = 0
}

/** Stands for the extractor of an item's rectangle. */
interface RectExtractor

/** Stands for the extractor of a node's rectangle. */
open class NodeRectExtractor : RectExtractor

/** Stands for an item with bounds on screen. */
interface BoundingBox {
    fun getBounds(rect: android.graphics.Rect)
}

/** Stands for appcompat's colour-state-list lookup; hands on to the served AppCompatResources. */
object ActivityCompatBase {
    @JvmStatic
    fun getColorStateList(context: android.content.Context, resId: Int): android.content.res.ColorStateList? =
        androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resId)
}

/** Stands for appcompat's drawable loader; hands on to the served AppCompatResources. */
object ResourceLoader {
    @JvmStatic
    fun loadDrawable(context: android.content.Context, resId: Int): android.graphics.drawable.Drawable? =
        androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)
}

/** Stands for appcompat's shared drawable cache and its manager. */
class ResourceCache {
    @JvmField val manager = ResourceCacheManager()

    companion object {
        private val instance = ResourceCache()

        @JvmStatic
        fun get(): ResourceCache = instance
    }
}

/** Stands for appcompat's drawable manager; hands on to the served AppCompatResources. */
class ResourceCacheManager {
    fun resolveDrawable(context: android.content.Context, resId: Int, failIfNotKnown: Boolean): android.graphics.drawable.Drawable? =
        androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)
}

/** Stands for core's font-resource callback. */
interface ResourceFontCallback

/** Stands for core's font loader; hands on to the served ResourcesCompat. */
object FontResourcesCompat {
    @JvmField val typedValueCache = ThreadLocal<android.util.TypedValue>()

    @JvmStatic
    fun loadFont(
        context: android.content.Context, resId: Int, value: android.util.TypedValue, style: Int,
        callback: ResourceFontCallback?, isRequestFromLayoutInflator: Boolean, isCachedOnly: Boolean
    ): android.graphics.Typeface? = androidx.core.content.res.ResourcesCompat.getFont(context, resId)
}

/** Stands for fragment's operation states: the state that hides the view. */
object OperationState {
    @JvmField val GONE = androidx.fragment.app.d0.State()
}

/** Stands for lifecycle's plain view-model factory: a new instance by its no-argument constructor. */
fun <T> createHolder(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()

/**
 * Stands for appcompat's tinted wrapper drawable: alpha a, tint mode d, its filter f, the wrapped
 * drawable g and its level h. Draws the wrapped drawable.
 */
open class TintedDrawable : android.graphics.drawable.Drawable() {
    @JvmField var a: Int = 255
    @JvmField var d: android.graphics.PorterDuff.Mode? = null
    @JvmField var f: TintFilter? = null
    @JvmField var g: android.graphics.drawable.Drawable? = null
    @JvmField var h: Int = -1

    override fun draw(canvas: android.graphics.Canvas) {
        g?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        a = alpha
    }

    override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
}

/** Stands for the tint filter state of a tinted drawable (kind selects it). */
class TintFilter(@JvmField val drawable: TintedDrawable, @JvmField val kind: Int)

/** Stands for a progress layer that wraps its tinted drawable in a. */
open class ProgressLayerHolder(@JvmField val a: android.graphics.drawable.Drawable? = null) :
    android.graphics.drawable.ClipDrawable(a, android.view.Gravity.START, android.graphics.drawable.ClipDrawable.HORIZONTAL)

/** Stands for browser's Custom Tabs session (androidx.browser is not served). */
open class CustomTabsSession

/** Stands for browser's session over a bound Custom Tabs service. */
open class CustomTabsSessionImpl(
    @JvmField val service: ICustomTabsService?,
    @JvmField val componentName: android.content.ComponentName,
    @JvmField val context: android.content.Context
) : CustomTabsSession()

/** Stands for browser's Custom Tabs version. */
object CustomTabsVersion {
    @JvmField val CUSTOM_TABS_VERSION: Int = 1
}

/** Stands for the Custom Tabs service's binder interface. */
interface ICustomTabsService : android.os.IInterface {
    companion object {
        const val DESCRIPTOR = "android.support.customtabs.ICustomTabsService"
    }
}

/** Stands for the proxy over a remote Custom Tabs service; no browser is bound here. */
open class CustomTabsServiceProxy : ICustomTabsService {
    @JvmField var remote: android.os.IBinder? = null

    override fun asBinder(): android.os.IBinder? = remote
}

/** Stands for the window library's safe class checks: a check that throws counts as failed. */
object WindowClassChecks {
    @JvmStatic
    fun c(check: () -> Boolean): Boolean = try {
        check()
    } catch (e: ClassNotFoundException) {
        false
    } catch (e: NoClassDefFoundError) {
        false
    }
}

/** Stands for one window-extensions class check (kind selects it); no extensions here: fails. */
class ClassCheck(@JvmField val classLoader: ClassLoader, @JvmField val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = false
}

/** Stands for the window library's consumer of values. */
interface ConsumerCallback<T> {
    fun accept(value: T)
}

/** Stands for a listener of window layouts. */
interface WindowLayoutListener : ConsumerCallback<WindowLayoutInfo2>

/** Stands for the window library's layout mapper: the extensions' features as the library's. */
object WindowLayoutMapper {
    @JvmStatic
    fun map(activity: android.app.Activity, info: androidx.window.extensions.layout.WindowLayoutInfo): WindowLayoutInfo2 =
        WindowLayoutInfo2(info.displayFeatures)
}

/** Stands for credentials' option base (androidx.credentials is not served): the request it makes. */
open class CredentialOptionBase(
    val type: String,
    val requestData: android.os.Bundle,
    val candidateQueryData: android.os.Bundle,
    val isSystemProviderRequired: Boolean,
    val isAutoSelectAllowed: Boolean,
    val allowedProviders: Set<*>
)

/** Stands for the shared empty set of allowed providers. */
object EmptyItemSet {
    @JvmField val instance: Set<Any?> = emptySet()
}

/** Stands for graphics-shapes' point transform: a point (x, y) to its packed new point. */
fun interface Transform {
    fun transform(x: Float, y: Float): Long
}

/** Stands for graphics-shapes' cubic curve (anchor, control, control, anchor). */
open class CubicCurve(@JvmField val points: FloatArray = FloatArray(8)) {
    fun transform(f: Transform): CubicCurve {
        val out = points.copyOf()
        for (i in 0 until 8 step 2) {
            val p = f.transform(points[i], points[i + 1])
            out[i] = Float.fromBits((p ushr 32).toInt())
            out[i + 1] = Float.fromBits(p.toInt())
        }
        return CubicCurve(out)
    }
}

typealias Cubic = CubicCurve

/** Stands for graphics-shapes' feature: a run of cubics that a transform maps. */
abstract class CubicPath(val cubics: List<CubicCurve>) {
    abstract fun transform(f: Transform): CubicPath
}

/** A packed point (x in the high bits, y in the low) through a transform. */
fun Long.transformPoint(f: Transform): Long =
    f.transform(Float.fromBits((this ushr 32).toInt()), Float.fromBits(this.toInt()))

/** A packed point as text. */
fun Long.pointToString(): String =
    "(" + Float.fromBits((this ushr 32).toInt()) + ", " + Float.fromBits(this.toInt()) + ")"

/** Stands for recyclerview's diff input: the old and new lists and the differ holding them. */
class DiffInput(@JvmField val oldItems: List<Any?>, @JvmField val newItems: List<Any?>, @JvmField val holder: Any?)

/** Stands for recyclerview's list differ: its config. */
class ComparisonHolder(@JvmField val config: DiffConfig)

/** Stands for recyclerview's differ config: its item comparator. */
class DiffConfig(@JvmField val comparator: Any?)

/** Stands for recyclerview's item callback: whether two items are the same and hold the same. */
abstract class ItemComparator {
    abstract fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean
    abstract fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean

    companion object {
        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) throw IllegalArgumentException()
        }
    }
}

/** Stands for lifecycle's closeable store of a view model: keyed and unkeyed closeables. */
class CloseableStore {
    @Volatile var closed = false
    val lock = Any()
    val map = LinkedHashMap<String, AutoCloseable>()
    val unkeyed = LinkedHashSet<AutoCloseable>()

    companion object {
        /** Closes [closeable], turning a failure into a runtime error. */
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}

/** Stands for loader's view-model factory (kind selects it). */
class LoaderFactory(@JvmField val kind: Int)

/** Stands for collection's sparse array: its values, their count and a compaction flag. */
class SparseObjectArray(capacity: Int) {
    @JvmField var values: Array<Any?> = arrayOfNulls(capacity)
    @JvmField var count = 0
    @JvmField var hasGarbage = false

    fun size(): Int = count

    fun valueAt(index: Int): Any? = values[index]
}

/** Stands for loader's loader: no loading here. */
open class ContentLoader {
    open fun cancelLoad(): Boolean = false
    open fun abandon() {}
    open fun unregisterListener(listener: Any?) {}
    open fun reset() {}
}

/** Stands for loader's callbacks: told when a loader's data is reset. */
interface LoaderResetCallback {
    fun onLoaderReset(loader: ContentLoader?)
}

/** Stands for loader's observer of a loader's data. */
class LoaderObserver(@JvmField val loader: ContentLoader, @JvmField val callback: LoaderResetCallback) {
    @JvmField var deliveredData = false
}

/** Stands for loader's info: a loader as live data, with its observer. */
class LoaderInfo(@JvmField val loader: ContentLoader) : androidx.lifecycle.MutableLiveData<Any?>() {
    @JvmField var observer: LoaderObserver? = null

    fun removeObserver(observer: LoaderObserver) {
        if (this.observer === observer) this.observer = null
    }
}

/** Stands for the settable future a job's future wraps (on guava's AbstractFuture). */
class SettableResultFuture<V> : com.google.common.util.concurrent.AbstractFuture<V>() {
    /** The stored outcome: [CancellationMarker] once cancelled, else the result (null while running). */
    val value: Any?
        get() = when {
            isCancelled -> CancellationMarker
            isDone -> try { get() } catch (e: Exception) { e }
            else -> null
        }

    public override fun set(value: V?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
}

/** Stands for the marker a cancelled future stores. */
object CancellationMarker

/**
 * Stands for work's completion handler of a job (kind selects it): completes the job's future,
 * cancelled on a cancellation, failed on an error, else with no value.
 */
class CompletionCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val future = (target as? JobListenableFuture<*>)?.underlying ?: return
        when (cause) {
            null -> future.set(null)
            is java.util.concurrent.CancellationException -> future.cancel(true)
            else -> future.setException(cause)
        }
    }
}

/** Stands for graphics-shapes' obfuscated measured cubic (gi0): its centre a(), b() and anchor points a. */
class gi0(private val centerX: Float = 0f, private val centerY: Float = 0f, @JvmField val a: FloatArray = FloatArray(2)) {
    fun a(): Float = centerX

    fun b(): Float = centerY
}

/** Stands for graphics-shapes' obfuscated angle helpers (cv4): a = a vector's angle, c = a full turn, d = a positive modulo. */
object cv4 {
    @JvmField val c: Float = (2 * Math.PI).toFloat()

    @JvmStatic
    fun a(x: Float, y: Float): Float = kotlin.math.atan2(y, x)

    @JvmStatic
    fun d(value: Float, period: Float): Float = ((value % period) + period) % period
}

/**
 * Stands for lifecycle-service's dispatcher (not served): hands a service's lifecycle events to
 * its registry on the main thread (kinds select nothing here).
 */
class ServiceLifecycleDispatcher(@JvmField val kind: Int, @JvmField val flags: Int) {
    @JvmField var registry: Any? = null
    @JvmField var handler: android.os.Handler? = null

    fun handleLifecycleEvent(event: androidx.lifecycle.Lifecycle.Event) {
        val target = registry as? androidx.lifecycle.LifecycleRegistry ?: return
        val h = handler
        if (h == null || android.os.Looper.myLooper() == h.looper) target.handleLifecycleEvent(event)
        else h.postAtFrontOfQueue { target.handleLifecycleEvent(event) }
    }
}

/** Stands for an interpolation curve (linear here). */
open class CurveInterpolator : android.view.animation.Interpolator {
    override fun getInterpolation(input: Float): Float = input
}

/** Stands for the spinner's easing curve: slow at both ends. */
class EasingInterpolator : CurveInterpolator() {
    override fun getInterpolation(input: Float): Float =
        (Math.cos((input + 1) * Math.PI) / 2.0 + 0.5).toFloat()
}

/** Stands for swipe-refresh's spinner ring: its paints, trim, rotation, colours and arrow. */
class SpinnerRing {
    @JvmField val tempBounds = android.graphics.RectF()
    @JvmField val paint = android.graphics.Paint().apply {
        strokeCap = android.graphics.Paint.Cap.SQUARE
        isAntiAlias = true
        style = android.graphics.Paint.Style.STROKE
    }
    @JvmField val arrowPaint = android.graphics.Paint().apply {
        style = android.graphics.Paint.Style.FILL
        isAntiAlias = true
    }
    @JvmField val circlePaint = android.graphics.Paint().apply { color = 0 }
    @JvmField var startTrim = 0f
    @JvmField var endTrim = 0f
    @JvmField var rotation = 0f
    @JvmField var strokeWidth = 5f
    @JvmField var colors: IntArray = IntArray(0)
    @JvmField var colorIndex = 0
    @JvmField var startingStartTrim = 0f
    @JvmField var startingEndTrim = 0f
    @JvmField var startingRotation = 0f
    @JvmField var showArrow = false
    @JvmField var arrow: android.graphics.Path? = null
    @JvmField var arrowScale = 1f
    @JvmField var ringCenterRadius = 0f
    @JvmField var arrowWidth = 0
    @JvmField var arrowHeight = 0
    @JvmField var alpha = 255
    @JvmField var currentColor = 0

    /** Picks the colour at [index] as the current one. */
    fun setColorIndex(index: Int) {
        colorIndex = index
        currentColor = if (colors.isEmpty()) 0 else colors[index]
    }
}

/** Stands for the spinner's frame listener: each frame moves the ring and redraws. */
class SpinnerUpdateListener(private val drawable: ProgressSpinnerDrawable, private val ring: SpinnerRing) :
    android.animation.ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: android.animation.ValueAnimator) {
        val t = animation.animatedValue as Float
        ProgressSpinnerDrawable.updateRingColor(t, ring)
        drawable.applyTransformation(t, ring, false)
        drawable.invalidateSelf()
    }
}

/** Stands for the spinner's cycle listener: each new cycle starts from the ring's arc, in the next colour. */
class SpinnerAnimatorListener(private val drawable: ProgressSpinnerDrawable, private val ring: SpinnerRing) :
    android.animation.AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: android.animation.Animator) {
        drawable.applyTransformation(1f, ring, true)
        ring.startingStartTrim = ring.startTrim
        ring.startingEndTrim = ring.endTrim
        ring.startingRotation = ring.rotation
        if (ring.colors.isNotEmpty()) ring.setColorIndex((ring.colorIndex + 1) % ring.colors.size)
        if (drawable.finishing) {
            drawable.finishing = false
            animation.duration = 1332L
        } else {
            drawable.rotationCount += 1f
        }
    }
}

/** Lifecycle's states, under the name the library files give them. */
typealias LifecycleState = androidx.lifecycle.Lifecycle.State

/** Lifecycle's event observer, under the name the library files give it. */
typealias StateChangeObserver = androidx.lifecycle.LifecycleEventObserver

/** Lifecycle's owner as an event source, under the name the library files give it. */
typealias LifecycleSource = androidx.lifecycle.LifecycleOwner

/** Stands for a callback that a lifecycle adds and removes. */
interface LifecycleCallback

/** Stands for a registry of callbacks: the active ones, a runnable run on each change, and removal. */
open class ObserverRegistry(@JvmField val runnable: Runnable) {
    @JvmField val observers = java.util.concurrent.CopyOnWriteArrayList<LifecycleCallback>()

    open fun removeCallback(callback: LifecycleCallback) {
        observers.remove(callback)
        runnable.run()
    }
}

/** Stands for lifecycle's registry as the library files name it: its state, readable and settable. */
open class EventRegistry(owner: androidx.lifecycle.LifecycleOwner) : androidx.lifecycle.LifecycleRegistry(owner) {
    val state: LifecycleState
        get() = currentState

    fun setState(state: LifecycleState) {
        currentState = state
    }
}

/**
 * Stands for savedstate's registry state: its owner, whether it is attached and restored, the
 * restored bundle and the providers whose state is saved.
 */
open class RegistryState(@JvmField val owner: androidx.lifecycle.LifecycleOwner) {
    var isAttached = false
    var isRestored = false
    var restoredState: android.os.Bundle? = null
    val lock = Any()
    val providers = LinkedHashMap<String, androidx.savedstate.SavedStateRegistry.SavedStateProvider>()

    open fun performAttach() {
        isAttached = true
    }
}

/** Stands for savedstate's recreator of the registry's owner. */
class StateRecreator(@JvmField val owner: RegistryState)

/** Stands for the shared empty map the library touches before saving. */
object MapDefaults {
    @JvmStatic
    fun empty(): Map<Any?, Any?> = emptyMap()
}

/** Stands for navigation's callback told of a pop. */
interface PopCallback

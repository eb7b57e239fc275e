// Stand-ins for obfuscated or unnamed library internals (media3, Firebase, ad-network SDKs, ML
// Kit; none served) that the merged library classes of this group name; names as the code spells
// them, only the members it calls, plain bodies.
package unnamed

import kotlin.time.Duration

/** Firebase sessions' log environment, as ApplicationInfo2 reports it. */
enum class LogEnvironment { LOG_ENVIRONMENT_UNKNOWN, LOG_ENVIRONMENT_AUTOPUSH, LOG_ENVIRONMENT_STAGING, LOG_ENVIRONMENT_PROD }

/** The generated hashCode's step, as ApplicationInfo2 calls it: folds [value] into [hash]. */
object HashUtil {
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier
}

/** Koin's qualifier (TypeKey implements it). */
interface Qualifier

/** A type reference that TypeKey is built from; gives its class name. */
class TypeReference(private val type: Class<*>) {
    fun className(): String = type.name
}

/** Firebase sessions' settings provider (SessionsConfigMetadata implements it). */
interface z34 {
    suspend fun a()
    fun b(): Boolean?
    fun c(): Duration?
    fun d(): Double?
}

/** Finds an optional extension's constructor (DispatchAdapter implements it). */
interface bh2 {
    fun a(): java.lang.reflect.Constructor<*>?
}

/** A listener event sent to each listener (DispatchAdapter implements it). */
interface sl1 {
    fun invoke(callback: Any?)
}

/** Reads a value off the app's context (DispatchAdapter implements it). */
interface ae2 {
    fun c(context: android.content.Context): String
}

/** A load event's parts, as DispatchAdapter's load-error constructor takes them. */
class db
class nh2
class qr2

/** The user-agent publisher that DispatchAdapter's kind 16 builds: the library versions and their registrar. */
class rq0(val libraryVersions: Set<Any?>, val registrar: Any?)

/** A plain shared value, as DispatchAdapter's default component. */
class lr4 {
    companion object {
        @JvmField
        val INSTANCE = lr4()
    }
}

/** A listener whose state DispatchAdapter's kind 2 sets. */
class vr2 {
    @JvmField
    var v: Int = 0
}

/** media3's player listener, as DispatchAdapter calls it. */
interface ah3 {
    fun onPlayerError(error: y31)
    fun onRenderedFirstFrame()
}

/** media3's playback exception: its type, cause and error code. */
class y31(val type: Int, cause: Throwable, val errorCode: Int) : Exception(cause)

/** media3's timeout exception. */
class w80(message: String) : RuntimeException(message)

/** The session-event encoder (k24.b) that DispatchAdapter's kind 19 calls: the event as text. */
class k24 {
    fun u(value: Any?): String = value.toString()

    companion object {
        @JvmField
        val b = k24()
    }
}

/** A value wrapped by DispatchAdapter's default transform. */
class sf4
class dn0(val value: sf4?)

/** media3's extractor, which the extension lookup narrows classes to and SingleTrackExtractor implements. */
interface Extractor {
    fun read(input: ExtractorInput, positionHolder: LongHolder): Int
    fun sniff(input: ExtractorInput): Boolean
    fun init(output: ExtractorOutput)
    fun release()
    fun seek(position: Long, timeUs: Long)
}

/** The mediation splash adapters' base (MintegralSplashAdapter extends it): the load callback and the loaded splash handler, none here. */
abstract class BaseSplashAdapter<AdT, CallbackT>(
    val callback: com.google.android.gms.ads.mediation.MediationAdLoadCallback<AdT, CallbackT>,
    val appUtilities: AppUtilities
) : com.google.android.gms.ads.mediation.MediationAppOpenAd {
    var splashHandler: SplashHandlerHolder? = null
}

/** A loaded splash ad's handler, as BaseSplashAdapter holds it. */
class SplashHandlerHolder(@JvmField var mbSplashHandler: Any?)

/** media3's Util members that AudioFocusManager and SeekPointTracker call. */
object FlagConstants {
    @JvmField
    val SDK_INT: Int = android.os.Build.VERSION.SDK_INT

    /** The index of the last element not above [value] (below it when not [inclusive]), at least 0. */
    @JvmStatic
    fun binarySearchFloor(array: LongArray, value: Long, inclusive: Boolean): Int {
        var index = java.util.Arrays.binarySearch(array, value)
        index = if (index < 0) -(index + 2) else if (inclusive) index else index - 1
        return maxOf(index, 0)
    }
}

/** The Unity mediation adapter's error helper: a show failure as an ad error. */
object UnityErrors {
    @JvmStatic
    fun createAdError(error: com.unity3d.ads.UnityAds.UnityAdsShowError?, message: String?): com.google.android.gms.ads.AdError =
        com.google.android.gms.ads.AdError(error?.ordinal ?: 0, message, "com.google.ads.mediation.unity")
}

/** media3's seeker, which SeekPointTracker implements. */
interface Seeker {
    fun resolveSeekPosition(input: MediaInput): Long
    fun createSeekMap(): MediaSourceBase
    fun startSeek(timeUs: Long)
}

/** media3's extractor input, as a seeker reads it. */
interface MediaInput

/** A stream's format, as SeekPointTracker's seek map takes it. */
open class StreamFormat

/** A seek map over a format's index: its duration; seekable. */
class IndexSeekMap(val format: StreamFormat?, private val durationUs: Long, val kind: Int) : MediaSourceBase {
    override fun getDurationUs(): Long = durationUs
    override fun isSeekable(): Boolean = true
}

/** Firebase auth's credential base, which PhoneAuthCredential extends. */
abstract class AuthCredential : android.os.Parcelable {
    abstract fun getProviderId(): String
    abstract fun copy(): AuthCredential
    override fun describeContents(): Int = 0
}

/** A safe-parcelable class's creator (kind names the class); reading one back is not stood in, so it gives null. */
class SafeParcelableCreator<T>(val kind: Int) : android.os.Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: android.os.Parcel): T = null as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>
}

/** A model-load request, as ModelLoaderTask passes it on. */
class LoadRequest

/** A model load's result code (-3: failed). */
class LoadResult(@JvmField val code: Int)

/** The model loader that ModelLoaderTask calls: no model is loaded here. */
object RequestLoader {
    @JvmStatic
    fun load(context: android.content.Context, requests: List<*>, key: String, option: Int): Any = LoadResult(0)
}

/** ML Kit's shared object pool of the given size (TextConstants.POOL). */
class ObjectPool(val size: Int)

/** ML Kit's model resource base: the work queue it runs on, and its load and release. */
abstract class ManagedResource {
    @JvmField
    var queue: Any? = null

    @Throws(ResourceException::class)
    abstract fun loadModel()
    abstract fun releaseModel()
}

/** ML Kit's failure to load a model. */
class ResourceException(message: String?) : Exception(message)

/** ML Kit's work queue: the thread running it now. */
class WorkQueue {
    @JvmField
    val runningThread = java.util.concurrent.atomic.AtomicReference<Thread?>()
}

/** The language identifier's options. */
class IdentifierOptions

/** media3's data source, as TransferTracker and UdpDataSource implement it. */
interface TransferSource {
    fun addListener(listener: TransferListener)

    @Throws(java.io.IOException::class)
    fun open(dataSpec: DataSpec): Long

    @Throws(java.io.IOException::class)
    fun read(buffer: ByteArray, offset: Int, readLength: Int): Int

    fun getUri(): android.net.Uri?

    @Throws(java.io.IOException::class)
    fun close()
}

/** Told of a data source's transfers. */
interface TransferListener

/** Where a data source reads from: its uri and flags (i). */
class DataSpec(@JvmField val uri: android.net.Uri, @JvmField val i: Int = 0)

/** media3's Util constant that TransferTracker reads. */
object uu4 {
    @JvmField
    val a: Int = android.os.Build.VERSION.SDK_INT
}

/** A log tag, as TransferStats names its own. */
class LogTag(val tag: String)

/** The bandwidth meter's sampled rate: a keeps the last sample, b gives it. */
class RateSample {
    private var last = 0f

    fun a(weight: Int, value: Float) {
        last = value
    }

    fun b(): Float = last
}

/**
 * media3's bandwidth meter, as TransferTracker counts into it: c its clock, e its rate sample,
 * f active transfers, g the window's start, h bytes in the window, i and j total time and bytes,
 * k the estimate; b reports a sample (nobody listens here).
 */
class TransferStats : TransferListener {
    @JvmField val c: Any = android.os.SystemClock::class.java
    @JvmField val e = RateSample()
    @JvmField var f = 0
    @JvmField var g = 0L
    @JvmField var h = 0L
    @JvmField var i = 0L
    @JvmField var j = 0L
    @JvmField var k = 0L

    fun b(elapsedMs: Int, bytes: Long, bitrateEstimate: Long) {}

    companion object {
        @JvmField
        val n = LogTag("DefaultBandwidthMeter")
    }
}

/** A UDP data source's failure and its error code. */
class UdpDataSourceException(cause: Throwable, val errorCode: Int) : java.io.IOException(cause)

/** A list, as media3's formats hold their labels in it and a rule set holds its rules. */
class RuleList @JvmOverloads constructor(items: List<Any?> = emptyList()) : ArrayList<Any?>(items) {
    companion object {
        @JvmStatic
        fun of(vararg items: Any?): RuleList = RuleList(items.toList())

        @JvmField val SENTINEL = ListSentinel()

        @JvmStatic
        fun from(settings: Settings2): RuleList = RuleList()
    }
}

/** A format's label in one language. */
class LabelEntry(@JvmField val language: String?, @JvmField val text: String)


/** A format's metadata, its DRM data and its video colour, as Format holds them. */
class MetadataEntries
class DrmInfo
class VideoColorInfo

/** media3's bundle keys for five fields at once. */
object BundleKeys {
    @JvmStatic
    fun createKeys(a: Int, b: Int, c: Int, d: Int, e: Int): List<String> =
        listOf(a, b, c, d, e).map { BundleUtil.keyForField(it) }
}

/** Keys for five parameter fields (TrackSelectorParameters). */
object FieldKeys {
    @JvmStatic
    fun of(a: Int, b: Int, c: Int, d: Int, e: Int): List<String> = BundleKeys.createKeys(a, b, c, d, e)
}

/** media3's Format builder: each value unset (-1, or empty) until the code sets it. */
class FormatBuilder() {
    constructor(unused: Int) : this()

    @JvmField var id: String? = null
    @JvmField var label: String? = null
    @JvmField var labels: RuleList = RuleList(emptyList())
    @JvmField var language: String? = null
    @JvmField var selectionFlags = 0
    @JvmField var roleFlags = 0
    @JvmField var averageBitrate = -1
    @JvmField var peakBitrate = -1
    @JvmField var codecs: String? = null
    @JvmField var metadata: MetadataEntries? = null
    @JvmField var containerMimeType: String? = null
    @JvmField var sampleMimeType: String? = null
    @JvmField var maxInputSize = -1
    @JvmField var maxNumReorderSamples = -1
    @JvmField var initializationData: List<*>? = null
    @JvmField var drmInitData: DrmInfo? = null
    @JvmField var subsampleOffsetUs = Long.MAX_VALUE
    @JvmField var width = -1
    @JvmField var height = -1
    @JvmField var frameRate = -1f
    @JvmField var rotationDegrees = -1
    @JvmField var pixelWidthHeightRatio = -1f
    @JvmField var projectionData: ByteArray? = null
    @JvmField var stereoMode = -1
    @JvmField var colorInfo: VideoColorInfo? = null
    @JvmField var channelCount = -1
    @JvmField var sampleRate = -1
    @JvmField var pcmEncoding = -1
    @JvmField var encoderDelay = -1
    @JvmField var encoderPadding = -1
    @JvmField var accessibilityChannel = -1
    @JvmField var cueReplacementBehavior = 1
    @JvmField var tileCountHorizontal = -1
    @JvmField var tileCountVertical = -1
    @JvmField var cryptoType = 0

    fun build(): Format = Format(this)
}

/** media3's byte buffer that readers parse: its bytes, read position and limit. */
class ParsableByteArray(size: Int) {
    constructor() : this(0)

    @JvmField var data = ByteArray(size)
    @JvmField var position = 0
    @JvmField var limit = size

    fun bytesLeft(): Int = limit - position

    fun reset(data: ByteArray, limit: Int) {
        this.data = data
        this.limit = limit
        position = 0
    }

    /** Reads a big-endian int. */
    fun readInt(): Int {
        var value = 0
        repeat(4) { value = (value shl 8) or (data[position++].toInt() and 0xFF) }
        return value
    }
}

/** media3's extractor input. */
interface ExtractorInput

/** media3's default extractor input: peeking fills from nothing here and reports no data. */
class DefaultExtractorInput : ExtractorInput {
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean = false
}

/** Where an extractor puts its tracks and seek map. */
interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput
    fun endTracks()
    fun setSeekMap(seekMap: MediaSourceBase)
}

/** A seek map of unknown duration that cannot seek. */
class EmptySeekMap : MediaSourceBase {
    override fun getDurationUs(): Long = -9223372036854775807L
}

/** media3's MIME type helpers. */
object MimeTypes {
    @JvmStatic
    fun normalizeMimeType(mimeType: String?): String? = mimeType?.lowercase()

    @JvmStatic
    fun getMimeType(mimeType: String?): String? = normalizeMimeType(mimeType)
}

/** media3's track-selection parameters base (TrackSelectorParameters extends it); its own values are left out. */
open class ParametersBase(builder: ParametersBuilder)

/** The track selector's parameter builder: each flag off, no renderer overrides or disabled renderers. */
class ParametersBuilder {
    @JvmField var forceLowestBitrate = false
    @JvmField var forceHighestSupportedBitrate = false
    @JvmField var allowVideoMixedMimeTypeAdaptiveness = false
    @JvmField var allowVideoNonSeamlessAdaptiveness = false
    @JvmField var allowAudioMixedMimeTypeAdaptiveness = false
    @JvmField var allowAudioMixedChannelCountAdaptiveness = false
    @JvmField var exceedRendererCapabilitiesIfNecessary = false
    @JvmField var rendererConfigurations = android.util.SparseArray<Any?>()
    @JvmField var rendererDisabledFlags = android.util.SparseBooleanArray()
}

/** media3's codec input-buffer enqueuer, as MediaCodecAsyncAdapter implements it. */
interface InputBufferQueue {
    fun maybeThrowError()
    fun queueSecureInputBuffer(index: Int, cryptoData: SampleCryptoData, timeUs: Long, flags: Int)
    fun setParameters(bundle: android.os.Bundle)
    fun queueInputBuffer(index: Int, offset: Int, flags: Int, timeUs: Long)
    fun flush()
    fun shutdown()
    fun start()
}

/** A sample's encryption data. */
class SampleCryptoData {
    @JvmField var subSampleCount = 0
    @JvmField var clearByteCounts: IntArray? = null
    @JvmField var encryptedByteCounts: IntArray? = null
    @JvmField var key: ByteArray? = null
    @JvmField var iv: ByteArray? = null
    @JvmField var mode = 0
    @JvmField var encryptedBlocks = 0
    @JvmField var skippedBlocks = 0
}

/** One input buffer waiting to be queued to the codec. */
class QueuedBuffer {
    @JvmField var index = 0
    @JvmField var offset = 0
    @JvmField var timeUs = 0L
    @JvmField var flags = 0
    @JvmField val cryptoInfo = android.media.MediaCodec.CryptoInfo()
}

/** A latch that flush waits on until the handler opens it. */
class Latch {
    @JvmField var released = false

    @Synchronized
    fun reset() {
        released = false
    }

    @Synchronized
    fun open() {
        released = true
        (this as Object).notifyAll()
    }
}

/**
 * The enqueuer's handler thread: message 3 (flush) opens the adapter's latch; queued buffers are
 * not handed to a codec here.
 */
class CallbackHandler(private val adapter: MediaCodecAsyncAdapter, looper: android.os.Looper, val kind: Int) :
    android.os.Handler(looper) {
    override fun handleMessage(msg: android.os.Message) {
        if (msg.what == 3) adapter.conditionVariable.open()
    }
}

/** media3's elementary-stream reader, as Mpeg2VideoReader implements it. */
interface StreamReader {
    fun consume(data: ParsableByteArray)
    fun flush(isEndOfStream: Boolean)
    fun init(extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator)
    fun setPendingSeekUs(pendingSeekToUsFlags: Int, pendingSeekUs: Long)
    fun seek()
}

/** Gives each track of a stream its id: nextTrackId moves on, idString names the current one. */
class TrackIdGenerator(private val prefix: String = "") {
    @JvmField var trackId = 0
    @JvmField var idString = ""

    fun startNewTrack() {
        trackId = 0
    }

    fun nextTrackId() {
        trackId++
        idString = prefix + trackId
    }
}

/** Reads caption SEI messages (plain: nothing is read). */
open class SeiReader {
    open fun consume(timeUs: Long, data: ParsableByteArray) {}
    open fun init(extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator) {}
}

/** Collects an MPEG-2 sequence header's bytes. */
class SequenceHeaderBuffer {
    @JvmField var buffer = ByteArray(0)
    @JvmField var started = false
    @JvmField var length = 0
    @JvmField var position = 0

    fun append(data: ByteArray, offset: Int, limit: Int) {
        if (!started) return
        val count = limit - offset
        if (buffer.size < length + count) buffer = buffer.copyOf((length + count) * 2)
        System.arraycopy(data, offset, buffer, length, count)
        length += count
    }

    companion object {
        @JvmField
        val START_CODE = byteArrayOf(0, 0, 1)
    }
}

/** Collects a user-data unit's bytes after its start code [targetType]. */
class UserDataReader(private val targetType: Int) {
    @JvmField var data = ByteArray(128)
    @JvmField var size = 0
    private var writing = false

    fun reset() {
        writing = false
        size = 0
    }

    fun onStartCode(type: Int) {
        if (type == targetType) {
            reset()
            writing = true
        }
    }

    fun appendData(bytes: ByteArray, offset: Int, limit: Int) {
        if (!writing) return
        val count = limit - offset
        if (data.size < size + count) data = data.copyOf((size + count) * 2)
        System.arraycopy(bytes, offset, data, size, count)
        size += count
    }

    /** Ends the unit, dropping [discardPadding] trailing bytes; true when one was being collected. */
    fun isPacketComplete(discardPadding: Int): Boolean {
        if (!writing) return false
        size -= discardPadding
        writing = false
        return true
    }
}

/** Maps one value to another (CallbackDispatcher3 implements it). */
interface ValueMapper {
    fun apply(input: Any?): Any?
}

/** media3's extractors factory: new extractors on each call. */
interface ExtractorsFactory {
    fun createExtractors(): Array<Extractor>
}

/** Which ID3 frames a reader keeps, by major version and the frame id's characters. */
interface FramePredicate {
    fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}

/** A transition and its listener, and how a transition tells its listeners. */
open class Transition

interface TransitionListener {
    fun onTransitionStart(transition: Transition, isReverse: Boolean)
    fun onTransitionEnd(transition: Transition, isReverse: Boolean)
    fun onTransitionCancel(transition: Transition)
    fun onTransitionPause(transition: Transition)
    fun onTransitionResume(transition: Transition)
}

interface TransitionNotification {
    fun notifyListener(listener: TransitionListener, transition: Transition, isReverse: Boolean)
}

/** An activity result's callback, and the result (its data intent). */
interface ActivityResultCallback {
    fun onActivityResult(input: Any?)
}

class ActivityResult(@JvmField val data: android.content.Intent?)

/** Sign-in authorization's result and error, as an activity result carries them. */
class AuthorizationInfo : android.os.Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
}

class AuthorizationError : android.os.Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
}

/** An event, and who is told of it. */
class Event

interface EventCallback {
    fun onEvent(event: Event)
}

/** A mapped item, and a container holding one item. */
class MappedItem
class ItemContainer(@JvmField val item: Any?)

/** A crash report sent by data transport: its session and file. */
class SessionReport(@JvmField val sessionId: String, @JvmField val reportFile: java.io.File)

/** Crashlytics' logger. */
class CrashLogger(private val tag: String) {
    fun debug(message: String) {
        android.util.Log.d(tag, message)
    }

    fun warn(message: String, error: Throwable?) {
        android.util.Log.w(tag, message, error)
    }

    companion object {
        @JvmField
        val DEFAULT = CrashLogger("FirebaseCrashlytics")
    }
}

/** An extractor that reads nothing: each input ends at once and no format is recognised. */
open class PlainExtractor : Extractor {
    override fun read(input: ExtractorInput, positionHolder: LongHolder): Int = -1
    override fun sniff(input: ExtractorInput): Boolean = false
    override fun init(output: ExtractorOutput) {}
    override fun release() {}
    override fun seek(position: Long, timeUs: Long) {}
}

/** media3's extractors that CallbackDispatcher3 builds, with their subtitle-parser factory, timestamp adjuster and reader factory. */
class ParserFactories {
    companion object {
        @JvmField
        val DEFAULT = ParserFactories()
    }
}

class ParserExtractor(val parserFactory: ParserFactories, val flags: Int) : PlainExtractor()
class StandardExtractor : PlainExtractor()
class BasicExtractor : PlainExtractor()
class DefaultExtractor : PlainExtractor()
class TimeAdjuster(val firstSampleTimestampUs: Long)

class ReaderConfig {
    companion object {
        @JvmField
        val DEFAULT = ReaderConfig()
    }
}

class ReaderFactory(val config: ReaderConfig)

class StreamExtractor(val mode: Int, val parserFactory: ParserFactories, val adjuster: TimeAdjuster, val readerFactory: ReaderFactory) :
    PlainExtractor()

/** Material's text-field length counter (newer than the served 1.4.0): a text's counted length. */
interface LengthCounter {
    fun countLength(text: android.text.Editable?): Int
}

// Stand-ins for obfuscated internals of kotlinx-coroutines, the Kotlin standard library and okio
// (their real classes are internal to the served libraries or in no file) that merged library
// classes of the first commit extend, implement or name; names as the code spells them, only the
// members called, plain bodies.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.File
import java.io.Serializable
import java.util.Random
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/** The standard library's Random base that hands out a java.util.Random. */
abstract class JavaRandomWrapper {
    abstract fun current(): Random
}

/** The state of one directory of a file-tree walk: [computeNext] gives its next file. */
abstract class FileTreeWalkIteratorBase(@JvmField val root: File) : Iterator<File> {
    private var pending: File? = null

    abstract fun computeNext(): File?

    override fun hasNext(): Boolean {
        if (pending == null) pending = computeNext()
        return pending != null
    }

    override fun next(): File {
        if (!hasNext()) throw NoSuchElementException()
        return pending!!.also { pending = null }
    }
}

/** The walk that a directory state belongs to. */
class TreeWalker(@JvmField val walk: FileTreeWalk)

/** A coroutine scope base (plain). */
open class ContinuationScope

/** A scope function held by a continuation (plain). */
interface ScopeFunction

/** The flow that drops repeated values. */
class DistinctUntilChangedFlow

/** The standard library's duration base. */
open class DurationBase(@JvmField val value: Int)


/** A scope that collects work flows (plain). */
interface WorkScope

/** Holds the flow that collectFlow collects. */
interface FlowOwner {
    val flow: Flow2
}

/** Hands each value of the owner's flow to [callback]. */
class OwnerCollector(
    @JvmField val currentJob: Any?,
    @JvmField val scope: WorkScope,
    @JvmField val owner: FlowOwner,
    @JvmField val callback: FlowCollector2
) : FlowCollector2 {
    override suspend fun emit(value: Any?) = callback.emit(value)
}

/** A sequence of elements. */
interface ElementSequence<T> : Sequence<T>

/** The scope of a sequence builder: [yieldValue] hands on one value. */
interface SequenceYieldScope<R> {
    suspend fun yieldValue(value: R)
}

/** A lazily computed value. */
interface LazyValueSource {
    val value: Any?
}

/** Marks a lazy value that has not been computed yet. */
object UninitializedMarker

/** The serialized form of a lazy value: the value itself. */
class SerializedValue(@JvmField val value: Any?) : Serializable

/** Screen capture whose captureBitmap a continuation re-enters; it captures nothing here. */
interface ScreenCapture {
    fun captureBitmap(continuation: Continuation<*>): Any? = null
}

/** A sequence that can drop ([a]) or take ([b]) items. */
interface xy0 {
    fun a(i: Int): Sequence<*>
    fun b(i: Int): Sequence<*>
}

/** The empty sequence. */
object n11 {
    @JvmField
    val a: Sequence<Nothing> = emptySequence()
}

/** A sequence limited to [length] items of [counter]. */
interface LimitedSequence {
    val counter: Sequence<Any?>
    val length: Int
}

/** Supplies an iterator. */
interface IteratorSource<T> {
    fun iterator(): Iterator<T>
}

/** Iterates what an [IteratorSource] supplies. */
class FactoryIterator<T>(source: IteratorSource<T>) : Iterator<T> by source.iterator()

/** A semaphore's segment of cells. */
open class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?, pointers: Int)

/** A list iterator over [list] by index, starting at [index]. */
class ReversedListIterator(private val list: List<Any?>, private var index: Int) : ListIterator<Any?> {
    override fun hasNext(): Boolean = index < list.size
    override fun hasPrevious(): Boolean = index > 0
    override fun next(): Any? = if (hasNext()) list[index++] else throw NoSuchElementException()
    override fun nextIndex(): Int = index
    override fun previous(): Any? = if (hasPrevious()) list[--index] else throw NoSuchElementException()
    override fun previousIndex(): Int = index - 1
}

/** A channel's cancellation callback. */
interface CancellationCallback {
    fun invoke(cause: Throwable)
}

/** Holds a channel's buffer. */
interface BufferOwner {
    val buffer: Any?
}

/** A channel buffer that can be closed and polled; plain: it holds nothing. */
open class StateBuffer {
    open fun close(cancel: Boolean, cause: Throwable?): Boolean = true
    open fun poll(): Any? = null
}

/** Marks a closed channel. */
class ClosedToken

/** A segment of cells of a concurrent queue. */
open class Segment {
    @JvmField
    var cells: Array<Any?>? = null

    open fun segmentSize(): Int = 0
    open fun cleanup() {}
}

/** Reads and writes the cells of a segment. */
object CellArrays {
    @JvmField
    val DISPOSED: Any = Any()

    @JvmStatic
    fun getCell(cells: Array<Any?>, index: Long): Any? = cells[index.toInt()]

    @JvmStatic
    fun setCell(cells: Array<Any?>, index: Long, value: Any?) {
        cells[index.toInt()] = value
    }
}

/** A waiter that can be cancelled (plain). */
interface CancellableWaiter

/** Disposes what it was registered for. */
interface CancelHandler {
    fun dispose()
}

/** A shared flow's slot: claimed by [tryAcquire], freed by [release]. */
abstract class FlowSlot<F> {
    abstract fun tryAcquire(m: F): Boolean
    abstract fun release(m: F): Array<Continuation<Unit>?>
}

/** The flow whose slots a SemaphoreLike is (plain). */
open class StateHolderFlow

/** Shared empty arrays. */
object EmptyArrays {
    @JvmField
    val continuations: Array<Continuation<Unit>?> = arrayOf()
}

/** The standard library's exception strategy base: [a] adds a suppressed exception. */
open class sg3(mode: Int) {
    open fun a(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}

/** The running API level, when known. */
object b22 {
    @JvmField
    val b: Int? = android.os.Build.VERSION.SDK_INT
}

/** Runs a flow's completion action for a failure. */
class FailureWrapper<T>(@JvmField val failure: Throwable) : FlowCollector2 {
    override suspend fun emit(value: Any?) {}

    suspend fun invokeCompletionAction(action: suspend FlowCollector2.(Throwable?) -> Unit, cause: Throwable?) {
        action(cause)
    }
}

/** A collector bound to a coroutine context; it hands values on to [collector]. */
class CollectorWrapper(
    @JvmField val collector: FlowCollector2,
    @JvmField val collectContext: kotlin.coroutines.CoroutineContext
) : FlowCollector2 {
    override suspend fun emit(value: Any?) = collector.emit(value)

    fun releaseIntercepted() {}
}

/** A generated sequence: [b] gives the first value, [c] the next from the previous one. */
class sm1<T>(@JvmField val b: Any?, @JvmField val c: Any?) : Sequence<T> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> = SequenceIterator(this) as Iterator<T>
}

/** A channel's segment of cells, on its [channel]. */
open class ChannelSegment<E>(
    @JvmField val id: Long,
    @JvmField val prev: ChannelSegment<E>?,
    @JvmField val channel: Any?,
    pointers: Int
) : Segment() {
    /** Unlinks the segment before this one; plain: there is no link to drop. */
    open fun cleanPrev() {}
}

typealias SegmentImpl<E> = ChannelSegment<E>

/** The file that holds a buffered channel's helpers (plain). */
class BufferedChannelSupport

/** The standard library's Random base: forwards to the default random. */
abstract class bo3(mode: Int) {
    open fun d(): Int = kotlin.random.Random.Default.nextInt()
    open fun a(until: Int): Int = kotlin.random.Random.Default.nextInt(until)
    open fun e(from: Int, until: Int): Int = kotlin.random.Random.Default.nextInt(from, until)
    open fun g(): Long = kotlin.random.Random.Default.nextLong()
    open fun h(from: Long, until: Long): Long = kotlin.random.Random.Default.nextLong(from, until)

    companion object {
        @JvmField
        val b: bo3 = object : bo3(0) {}
    }
}

/** The serialized form of the default random. */
object zn3 : Serializable {
    @JvmField
    val a: Any = this
}

/** An exceptional result: its cause [a]. */
class v80(@JvmField val a: Throwable)

/** A deferred value that can be started and watched for completion; plain: nothing to watch. */
interface Deferred2 {
    fun start(): Boolean = false
    fun invokeOnCompletion(handler: Any): Any? = null
}

/** One awaited task's completion node. */
internal class AwaitAllNode(
    @JvmField val helper: AwaitAllHelper,
    @JvmField val continuation: kotlinx.coroutines.CancellableContinuation<*>
) {
    @JvmField
    var handle: Any? = null
    @JvmField
    var disposer: AwaitAllDisposer? = null
}

/** Disposes the completion handlers of all awaited tasks; plain: they hold nothing. */
internal class AwaitAllDisposer(@JvmField val nodes: Array<AwaitAllNode>) : (Throwable?) -> Unit {
    fun dispose() {}

    override fun invoke(cause: Throwable?) = dispose()
}

/** A regex match result: its matcher. */
interface RegexMatchResult {
    val matcher: java.util.regex.Matcher
}

typealias MatchResultHolder = RegexMatchResult

/** The standard library's read-only collection base. */
abstract class ReadOnlyCollectionBase<E>(mode: Int) : AbstractCollection<E>()

typealias TernaryFunction = ul1

/**
 * A job whose state [stateUpdater] (also [a]) reads, an element of its coroutine's context; plain:
 * it starts at once and completes with the state it is given.
 */
open class AwaitableJob(active: Boolean = false) : x52, kotlin.coroutines.CoroutineContext.Element {
    override val key: kotlin.coroutines.CoroutineContext.Key<*>
        get() = AwaitableJob

    open fun initParentJob(parent: kotlinx.coroutines.Job?) {}

    open fun cancellationExceptionMessage(): String = "Job was cancelled"

    open fun makeCompletingOnce(proposedUpdate: Any?): Any? {
        state = proposedUpdate
        onCompletionInternal(proposedUpdate)
        return proposedUpdate
    }

    open fun afterResume(state: Any?) {}

    open fun onCompletionInternal(state: Any?) {}

    open fun handleOnCompletionException(exception: CompletionHandlerError) {}

    @JvmField
    @Volatile
    var state: Any? = null

    open fun startInternal(state: Any?): Int = 0

    open fun tryStart(state: Any?): Int = 0

    companion object : kotlin.coroutines.CoroutineContext.Key<AwaitableJob> {
        @JvmField
        val stateUpdater: java.util.concurrent.atomic.AtomicReferenceFieldUpdater<AwaitableJob, Any?> =
            java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(
                AwaitableJob::class.java, Any::class.java, "state"
            )

        @JvmField
        val a: java.util.concurrent.atomic.AtomicReferenceFieldUpdater<AwaitableJob, Any?> = stateUpdater
    }
}

/** A job state that is not complete yet. */
interface IncompleteState

/** The handler of an awaited job's completion (plain). */
class AwaitCompletionHandler(@JvmField val job: AwaitableJob)

/** Attaches completion handlers to jobs; plain: nothing is attached. */
object JobHandles {
    @JvmStatic
    fun attach(job: AwaitableJob, handler: Any?): Any? = null
}

/** A scope of a sequence builder: [yieldValue] hands on one value. */
interface CoroutineScope2 {
    suspend fun yieldValue(value: Any?)
}

/** A node of a lock-free linked list: [next] (updater [a], also [nextUpdater]) and the cached removed marker (updater [c]). */
open class oj2 {
    @JvmField
    @Volatile
    var next: Any? = this

    @JvmField
    @Volatile
    var removedRef: Any? = null

    fun nextNode(): oj2 = next as oj2

    /** Helps remove the node before this one; plain: nothing to help. */
    open fun e() {}

    companion object {
        @JvmField
        val a: java.util.concurrent.atomic.AtomicReferenceFieldUpdater<oj2, Any?> =
            java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(oj2::class.java, Any::class.java, "next")

        @JvmField
        val nextUpdater: java.util.concurrent.atomic.AtomicReferenceFieldUpdater<oj2, Any?> = a

        @JvmField
        val c: java.util.concurrent.atomic.AtomicReferenceFieldUpdater<oj2, Any?> =
            java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(oj2::class.java, Any::class.java, "removedRef")
    }
}

typealias ListNode = oj2

/** A waiter node holding the [element] to resume with. */
open class ResumeNode(@JvmField val element: Any?) : ListNode()

/** A job state that lists its waiters. */
interface WaiterProvider {
    fun waiters(): ListNode?
}

typealias JobHolder = AwaitableJob

typealias CoroutineJob = AwaitableJob

/** An okio-style timeout; plain: it never runs out. */
open class Timeout {
    open fun throwIfReached() {}
}

typealias IoTimeout = Timeout

/** An okio-style byte sink. */
interface Sink : java.io.Closeable, java.io.Flushable {
    fun write(source: Buffer, byteCount: Long)
    fun timeout(): Timeout
}

typealias RawSink = Sink
typealias ByteSink = Sink
typealias DelegateSink = Sink

/** An okio-style buffer: a ring of segments from [head], [size] bytes; plain: writes keep nothing. */
open class Buffer {
    @JvmField
    var head: BufferSegment? = null
    @JvmField
    var size: Long = 0L

    fun writeByte(b: Int): Buffer = this
    fun writeShort(s: Int): Buffer = this
    fun writeInt(i: Int): Buffer = this
}

typealias SegmentBuffer = Buffer

/** A sink that forwards every call to [delegate]. */
open class ForwardingSink(@JvmField val delegate: Sink) : Sink {
    override fun write(source: Buffer, byteCount: Long) = delegate.write(source, byteCount)
    override fun flush() = delegate.flush()
    override fun timeout(): Timeout = delegate.timeout()
    override fun close() = delegate.close()
}

/** A buffering sink over [sink]. */
class RealBufferedSink(@JvmField val sink: Sink) {
    @JvmField
    val buffer: Buffer = Buffer()
    @JvmField
    var closed: Boolean = false

    fun emitCompleteSegments(): RealBufferedSink = this

    fun close() {
        closed = true
        sink.close()
    }
}

/** A sink that deflates into [sink]; plain: it passes nothing on. */
class DeflaterSink(@JvmField val sink: RealBufferedSink, @JvmField val deflater: java.util.zip.Deflater) {
    fun deflate(syncFlush: Boolean) {}
    fun write(source: Buffer, byteCount: Long) {}
    fun flush() {}
}

/** Checks an offset and count against a size. */
object IoChecks {
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}

/** Recycles segments; plain: a segment is dropped. */
object BufferSegmentPool {
    @JvmStatic
    fun recycle(segment: BufferSegment) {}
}

/** The companion of a result (plain). */
class OutcomeCompanion

/** A result: [exceptionOf] gives the failure it holds, if any. */
object Outcome {
    @JvmField
    val COMPANION: OutcomeCompanion = OutcomeCompanion()

    @JvmStatic
    fun exceptionOf(value: Any?): Throwable? = (value as? Result.Failure)?.exception
}

/** Marks suspend functions (plain). */
class SuspendFunctionMarker

/** A shared flow's collector slot: claimed by [allocate], freed by [free]. */
abstract class CollectorSlot {
    abstract fun allocate(flow: Any?): Boolean
    abstract fun free(flow: Any?): Array<ResumableContinuation?>
}

/** A shared flow's indices; plain: freeing resumes nobody. */
open class BroadcastState {
    @JvmField
    var currentIndex: Long = 0L
    @JvmField
    var minIndex: Long = 0L

    open fun freeIndex(index: Long): Array<ResumableContinuation?> = arrayOf()
}

/** A continuation waiting in a slot (plain). */
class WaitingContinuation

/** A continuation to resume (plain). */
class ResumableContinuation

typealias ThreeArgFunction = ul1

/** The handler a joined job runs on completion (plain). */
class JoinCompletionHandler

/** Combines the latest values of flows into [collector]. */
interface CombineTransform {
    suspend fun invoke(collector: FlowCollector2, values: Array<Any?>)
}

/** Fills part of an array. */
object ArrayUtilsBase {
    @JvmStatic
    fun fill(array: Array<Any?>, value: Any?, from: Int, to: Int) = array.fill(value, from, to)
}

/** A channel's result: [holder] is the value or a [FailedResult]. */
class ChannelResultHolder(@JvmField val holder: Any?)

/** A failed or closed channel result. */
class FailedResult

/** The channel that combined flows send their indexed values to; plain: it is closed. */
class CombineChannel {
    suspend fun receiveCatching(): ChannelResultHolder = ChannelResultHolder(FailedResult())
    fun tryReceive(): ChannelResultHolder = ChannelResultHolder(FailedResult())
}

/** Collects one of the combined flows into the channel (plain). */
class CombineFlowCollectTask(
    @JvmField val flows: Array<Flow2>,
    @JvmField val index: Int,
    @JvmField val nonClosed: java.util.concurrent.atomic.AtomicInteger,
    @JvmField val channel: CombineChannel,
    completion: Continuation<*>?
)

/** Launches coroutines; plain: nothing is launched. */
object BuildersKt {
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: Any?, block: Any?, start: Int): Any? = null
}

/** A coroutine that times out after [timeMillis]. */
class TimeoutCoroutine<T>(@JvmField val timeMillis: Long, @JvmField val continuation: Continuation<T>) : Runnable {
    val context: kotlin.coroutines.CoroutineContext
        get() = continuation.context

    override fun run() {}
}

/** A context's delay; plain: timeouts are never scheduled. */
object DelayUtils {
    @JvmStatic
    fun getDelay(context: kotlin.coroutines.CoroutineContext): DelayUtils = this

    fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: kotlin.coroutines.CoroutineContext): Any? = null
}

/** Registers completion handlers; plain: nothing is registered. */
object JobUtils {
    @JvmStatic
    fun invokeOnCompletion(job: Any?, handler: Any?): Any? = null
}

/** Disposes [handle] on completion (plain). */
class DisposeOnCompletionHandler(@JvmField val handle: Any?, mode: Int)

/** Starts a block in the current thread. */
object UndispatchedUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startUndispatched(coroutine: Any?, flag: Boolean, receiver: Any?, block: Function2<*, *, *>): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(receiver, (coroutine as TimeoutCoroutine<*>).continuation)
}

/** Thrown when [coroutine] timed out. */
class TimeoutCancellationException(message: String, @JvmField val coroutine: Any?) :
    java.util.concurrent.CancellationException(message)

/** A buffer overflow policy (plain). */
class kw

/** A state flow's value. */
interface hc4 {
    val value: Any?
}

/** A shared flow's buffer: [h] the cells, [i] the head index, [k] the buffered count; plain. */
open class z44<T>(replay: Int, bufferCapacity: Int, onBufferOverflow: kw) {
    @JvmField
    var h: Array<Any?>? = null
    @JvmField
    var i: Long = 0L
    @JvmField
    var k: Int = 0

    fun m(): Long = i

    open fun f(value: T): Boolean = true
}

/** Reads a buffer cell. */
object ve5 {
    @JvmStatic
    fun J(buffer: Array<Any?>, index: Long): Any? = buffer[(index and (buffer.size - 1).toLong()).toInt()]
}

typealias l62 = AwaitableJob

/** A parent job (plain). */
interface x52

/** A handle that can be disposed: [d]. */
interface cw0 {
    fun d()
}

/** An incomplete job state: active or not, with its node list [a]. */
interface jx1 {
    val isActive: Boolean
    fun a(): p33?
}

/** A job's list of nodes. */
open class p33 : oj2()

/** Marks a removed list node. */
class wr3(@JvmField val ref: oj2)

/** Job states: [n] the empty, active one. */
object qg0 {
    @JvmField
    val n: Any = Any()
}

/** Debug strings. */
object jm0 {
    @JvmStatic
    fun y(value: Any?): String = Integer.toHexString(System.identityHashCode(value))
    fun a(encoder: zc4) {}
    fun d(decoder: km0) {}
}

/** A task a scheduler runs. */
abstract class SchedulerTask(@JvmField var submissionTime: Long, @JvmField var taskContext: Boolean) : Runnable

/** A state that completed with [cause]; [handled] when its failure was reported. */
open class CompletedExceptionally(@JvmField val handled: Boolean, @JvmField val cause: Throwable)

/** A continuation with its dispatcher: [e] the continuation, [g] its thread-context count. */
class DispatchedContinuation<T>(@JvmField val e: Continuation<T>, @JvmField val g: Any?)

/** Installs and restores a context's thread elements; plain: there are none. */
object ThreadContextUtils {
    @JvmField
    val NO_THREAD_ELEMENTS: Any = Any()

    @JvmStatic
    fun updateThreadContext(context: kotlin.coroutines.CoroutineContext, countOrElement: Any?): Any? = NO_THREAD_ELEMENTS

    @JvmStatic
    fun restoreThreadContext(context: kotlin.coroutines.CoroutineContext, oldState: Any?) {}
}

/** A coroutine that keeps a saved context for an undispatched completion. */
open class ContextSavingCoroutine {
    open fun clearSavedContext(): Boolean = true
}

/** Sets up an undispatched completion; plain: there is none. */
object CoroutineContextUtils {
    @JvmStatic
    fun updateUndispatchedCompletion(
        continuation: Continuation<*>, context: kotlin.coroutines.CoroutineContext, oldValue: Any?
    ): ContextSavingCoroutine? = null
}

/** The key of a context's job. */
object JobKey {
    @JvmField
    val KEY: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}

/** Carries an [error] raised while a coroutine was resumed. */
class RecoveredException(@JvmField val error: Throwable) : RuntimeException(error)

/** A fault of the coroutine machinery. */
class CoroutinesInternalError(message: String, cause: Throwable) : Error(message, cause)

typealias Job2 = AwaitableJob

typealias Continuation2<T> = Continuation<T>

typealias BaseContinuationImpl = SuspendLambda

/** The keys of context elements. */
object CoroutineKeys {
    @JvmField
    val JOB: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}

/** Creates and intercepts coroutines from their block. */
object CoroutineIntrinsics {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun intercepted(continuation: Continuation<*>): Continuation<Any?> =
        (continuation as Continuation<Any?>).intercepted()

    /** Plain: the coroutine is its completion, resumed with Unit. */
    @JvmStatic
    fun createCoroutineUnintercepted(receiver: Any?, completion: Continuation<*>, block: Function2<*, *, *>): Continuation<*> =
        completion

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun wrapWithContinuationImpl(block: Function2<*, *, *>, receiver: Any?, completion: Continuation<*>): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(receiver, completion)
}

/** Thrown when a dispatcher failed; [cause] is the failure. */
class DispatchException(override val cause: Throwable) : Exception(cause)

/** The standard library's coroutine markers. */
object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** A completion handler's failure. */
class CompletionHandlerError(message: String, cause: Throwable) : RuntimeException(message, cause)

/** A hash map's backing arrays. */
open class HashMapStorage {
    @JvmField
    var modCount: Int = 0
    @JvmField
    var size: Int = 0
    @JvmField
    var keys: Array<Any?> = arrayOf()
    @JvmField
    var values: Array<Any?>? = null
}

/** An entry of a hash map's backing arrays at [index]. */
class BackingMapEntry(@JvmField val map: HashMapStorage, @JvmField val index: Int)

/** Walks a hash map's backing arrays; plain: no entry can be removed. */
abstract class MapIteratorBase(mode: Int) {
    lateinit var map: HashMapStorage
    var nextIndex: Int = 0
    var lastIndex: Int = -1
    var expectedModCount: Int = 0

    fun advance() {}

    fun checkForModification() {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
    }

    fun hasNext(): Boolean = nextIndex < map.size

    fun remove() {
        throw UnsupportedOperationException()
    }
}

/** A channel's symbols. */
object ChannelSymbols {
    const val SEGMENT_SIZE: Int = 32

    @JvmField
    val NO_RESULT: Any = Any()
    @JvmField
    val CLOSED: Any = Any()
    @JvmField
    val SUSPEND: Any = Any()
    @JvmField
    val SUSPEND_NO_WAITER: Any = Any()
    @JvmField
    val FAILED: Any = Any()
}

/** A channel iterator that a cancelled waiter reaches. */
interface ChannelIterator {
    fun invokeOnCancellation(segment: Segment, index: Int)
}

/** A cancellable continuation of a channel waiter; plain: it resumes [delegate]. */
class Continuation4(@JvmField val delegate: Continuation<Any?>) {
    fun invokeOnCancellation(segment: Segment, index: Int) {}

    fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)

    fun resume(value: Any?, onCancellation: Any?) = delegate.resumeWith(Result.success(value))

    fun releaseClaimedReusableContinuation() {}

    fun getResult(): Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** A buffered channel; plain: it is closed and holds nothing. */
open class ChannelImpl {
    @JvmField
    @Volatile
    var receiveSegment: Any? = ChannelSegment<Any?>(0L, null, null, 0)

    @JvmField
    @Volatile
    var receivers: Long = 0L

    open fun isClosedForReceive(): Boolean = true
    open fun closeCause(): Throwable? = null
    open fun findSegmentReceive(id: Long, start: SegmentImpl<*>): SegmentImpl<*>? = null
    open fun updateCellReceive(segment: SegmentImpl<*>, index: Int, r: Long, waiter: Any?): Any? = ChannelSymbols.FAILED
    open fun sendersCounter(): Long = 0L
    open fun receiveException(): Throwable = java.util.NoSuchElementException("Channel was closed")

    companion object {
        @JvmField
        val receiveSegmentUpdater: java.util.concurrent.atomic.AtomicReferenceFieldUpdater<ChannelImpl, Any?> =
            java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(ChannelImpl::class.java, Any::class.java, "receiveSegment")

        @JvmField
        val receiversUpdater: java.util.concurrent.atomic.AtomicLongFieldUpdater<ChannelImpl> =
            java.util.concurrent.atomic.AtomicLongFieldUpdater.newUpdater(ChannelImpl::class.java, "receivers")
    }
}

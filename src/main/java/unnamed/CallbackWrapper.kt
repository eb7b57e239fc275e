/*
 * Adapts one object to many callback interfaces: the constructor sets an integer type and a
 * delegate, and each override casts delegate to the class it expects and forwards the call. The
 * type both picks the delegate the single-int constructor creates and picks the branch in
 * overrides that serve more than one caller, such as type 3 against any other type for the ad
 * callbacks, or type 10 against the continuation path for HTTP results. The casts are unchecked,
 * so an instance must only receive the callbacks that match how it was built, or the cast throws.
 * The companion keeps one process-wide instance behind a lock and offers factories for
 * accessibility collection info and background tasks.
 */
package unnamed

import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.talsania.aiassistant.ui.activities.AddPromptActivity
import com.talsania.aiassistant.ui.activities.EditProfileActivity
import com.google.android.gms.internal.mlkit_common.zza
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * The interfaces only list the callbacks an instance can receive. Which of them are valid depends
 * on the constructor used, because nothing here checks type before casting delegate.
 */
class CallbackWrapper : AdListener2, AdLoadListener, OnDataClickListener, PlayerListener, OnSuccessListener<Any?>,
    OnFailureListener, OnCanceledListener, InstallListener, Flow<Any?>, TooltipDismissListener, ServiceBinder,
    MenuPresenterCallback, OnApplyWindowInsetsListener {

    /**
     * Fixed at construction. Constructors set 0 (cache), 1 (looper), 2 (collection info), 20
     * (gesture detector) and 23 (content info), or take it from the caller. The branches test 3,
     * 10, 11 and 14.
     */
    @JvmField
    val type: Int

    /**
     * Public and mutable. The (type, flag) constructor leaves it null, so any override called
     * before it is assigned fails on its cast.
     */
    @JvmField
    var delegate: Any? = null

    companion object {
        /**
         * Created lazily by obtainHandler and only read or written while holding lock.
         */
        @JvmField
        var sharedHandler: CallbackWrapper? = null

        @JvmField
        val lock = Any()

        /**
         * Because the check and the creation both happen inside the synchronized block, racing
         * callers all get the same instance. The thread is started before looper is read, since a
         * HandlerThread has no looper until it runs. Nothing here ever quits that thread.
         */
        @JvmStatic
        fun obtainHandler(): CallbackWrapper {
            synchronized(lock) {
                if (sharedHandler == null) {
                    val handlerThread = HandlerThread("MLHandler", 9)
                    handlerThread.start()
                    sharedHandler = CallbackWrapper(handlerThread.looper)
                }
                return sharedHandler!!
            }
        }

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): CallbackWrapper {
            // The platform's obtain takes hierarchical before selectionMode, so the last two
            // parameters are swapped here. For example, (3, 1, 0, false) becomes obtain(3, 1,
            // false, 0).
            return CallbackWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 2)
        }

        @JvmStatic
        fun runOnBackground(callable: Callable<*>): Task<Any> {
            val taskCompletionSource: TaskCompletionSource<Any> = TaskCompletionSource()
            val runnable = RefreshHolder(28, callable, taskCompletionSource)
            BackgroundExecutor.INSTANCE.execute(runnable)
            return taskCompletionSource.task
        }
    }

    /**
     * Type 11 gets a latch with count 1, so the first onSuccess, onFailure or onCanceled releases
     * any waiter. Type 15 gets the map that findDescriptorMap reads. Every other value gets an
     * AtomicInteger starting at 0.
     */
    constructor(type: Int) {
        this.type = type
        delegate = when (type) {
            11 -> CountDownLatch(1)
            15 -> ConcurrentHashMap<Any, Any>(16)
            else -> AtomicInteger(0)
        }
    }

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(context: Context, callback: GestureDetector.OnGestureListener) {
        type = 20
        // A null handler makes GestureDetector use the calling thread's Looper, so this must run
        // on a thread that has one.
        delegate = GestureDetector(context, callback, null)
    }

    constructor(clipboardUri: Uri, description: ClipDescription, linkUri: Uri) {
        type = 23
        // ContentInfoApi25 is used only on API 25 and above, and older releases get ContentInfoBase.
        delegate = if (Build.VERSION.SDK_INT >= 25) {
            ContentInfoApi25(clipboardUri, description, linkUri)
        } else {
            ContentInfoBase(clipboardUri, description, linkUri)
        }
    }

    constructor(looper: Looper) {
        type = 1
        // obtainHandler builds its shared instance through this constructor.
        delegate = zza(looper)
    }

    /**
     * This is the general entry point: the caller pairs the type with a delegate of the class
     * those overrides cast to, for example type 10 with a ChannelSink.
     */
    constructor(uploader: Any?, type: Int) {
        this.type = type
        delegate = uploader
    }

    constructor(cache: DelegateHolder, fetcher: NetworkFetcher) {
        type = 0
        // Only the cache is kept as delegate. parseComposition depends on that, since it casts
        // delegate to DelegateHolder.
        delegate = cache
    }

    private fun reset() {
    }

    private fun release() {
        // do nothing
    }

    @Throws(IOException::class)
    fun parseComposition(
        context: Context,
        cacheKey: String,
        inputStream: InputStream,
        extension: String?,
        url: String?
    ): CompositionResult {
        val cache = delegate as DelegateHolder
        // A null content type counts as JSON, so only a .lottie or .tgs key can then pick another
        // format.
        val fileExtension = extension ?: "application/json"
        fileExtension.let { extension ->
            if (extension.contains("application/zip") || extension.contains("application/x-zip") || extension.contains("application/x-zip-compressed") || cacheKey.substringBefore('?').endsWith(".lottie")
            ) {
                DebugLogger.debug()
                val fileType = FileType.ZIP
                // With a url, the composition is read back from the written cache file rather than
                // from the original stream, which writeCacheFile has already consumed.
                return if (url != null) {
                    val file = cache.writeCacheFile(cacheKey, inputStream, fileType)
                    CompositionFactory.fromZipStream(
                        context,
                        ZipInputStream(FileInputStream(file)),
                        cacheKey
                    )
                } else {
                    CompositionFactory.fromZipStream(
                        context,
                        ZipInputStream(inputStream),
                        null
                    )
                }.also {
                    // The temporary file is promoted only when parsing produced a value. After a
                    // failed parse it keeps its temp name.
                    if (url != null && it.value != null) {
                        val cacheFileName: String = DelegateHolder.cacheFileName(cacheKey, fileType, true)
                        val tempCacheFile = File(cache.networkCacheDir(), cacheFileName)
                        // replace strips every ".temp" occurrence in the absolute path, not only
                        // the suffix.
                        val cacheFile = File(
                            tempCacheFile.absolutePath.replace(
                                ".temp",
                                ""
                            )
                        )
                        val renamed = tempCacheFile.renameTo(cacheFile)
                        cacheFile.toString()
                        DebugLogger.debug()
                        // A failed rename is only logged. The parsed result is still returned.
                        if (!renamed) {
                            DebugLogger.warning("Unable to rename cache file " + tempCacheFile.absolutePath + " to " + cacheFile.absolutePath + ".")
                        }
                    }
                }
            } else if (extension.contains("application/gzip") || extension.contains("application/x-gzip") || cacheKey.substringBefore('?').endsWith(".tgs")
            ) {
                DebugLogger.debug()
                // The GZIP branch mirrors the ZIP one, but it decompresses a single stream through
                // fromStream instead of reading zip entries.
                val fileType = FileType.GZIP
                return if (url != null) {
                    val file = cache.writeCacheFile(cacheKey, inputStream, fileType)
                    CompositionFactory.fromStream(
                        GZIPInputStream(FileInputStream(file)),
                        cacheKey
                    )
                } else {
                    CompositionFactory.fromStream(
                        GZIPInputStream(inputStream),
                        null
                    )
                }.also {
                    if (url != null && it.value != null) {
                        val cacheFileName: String = DelegateHolder.cacheFileName(cacheKey, fileType, true)
                        val tempCacheFile = File(cache.networkCacheDir(), cacheFileName)
                        val cacheFile = File(
                            tempCacheFile.absolutePath.replace(
                                ".temp",
                                ""
                            )
                        )
                        val renamed = tempCacheFile.renameTo(cacheFile)
                        cacheFile.toString()
                        DebugLogger.debug()
                        if (!renamed) {
                            DebugLogger.warning("Unable to rename cache file " + tempCacheFile.absolutePath + " to " + cacheFile.absolutePath + ".")
                        }
                    }
                }
            } else {
                DebugLogger.debug()
                // The JSON branch is the fallback for every other content type, and the stream is
                // parsed without decompression.
                val fileType = FileType.JSON
                return if (url != null) {
                    val file = cache.writeCacheFile(cacheKey, inputStream, fileType)
                    CompositionFactory.fromStream(
                        FileInputStream(file.absolutePath),
                        cacheKey
                    )
                } else {
                    CompositionFactory.fromStream(
                        inputStream,
                        null
                    )
                }.also {
                    if (url != null && it.value != null) {
                        val cacheFileName: String = DelegateHolder.cacheFileName(cacheKey, fileType, true)
                        val tempCacheFile = File(cache.networkCacheDir(), cacheFileName)
                        val cacheFile = File(
                            tempCacheFile.absolutePath.replace(
                                ".temp",
                                ""
                            )
                        )
                        val renamed = tempCacheFile.renameTo(cacheFile)
                        cacheFile.toString()
                        DebugLogger.debug()
                        if (!renamed) {
                            DebugLogger.warning("Unable to rename cache file " + tempCacheFile.absolutePath + " to " + cacheFile.absolutePath + ".")
                        }
                    }
                }
            }
        }
    }

    override fun onFirstFrameRendered() {
        // Throws if there is no output surface yet. The event is posted only when the dispatcher
        // has a handler, but renderedFirstFrame is set in either case.
        val renderer = delegate as VideoRenderer
        Assertions.checkStateNotNull(renderer.outputSurface)
        val dispatcher = renderer.eventDispatcher
        val surface = renderer.outputSurface
        val handler = dispatcher.handler
        if (handler != null) {
            // The timestamp is taken when posting, not when the runnable later runs.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(RenderEventRunnable(dispatcher, surface, elapsedRealtime, 1))
        }
        renderer.renderedFirstFrame = true
    }

    override fun showDialog() {
        (delegate as DialogHolder).show()
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Type 14 collects from a TaggedHolder, and every other type treats delegate as a Flow.
        // The two MappingCollector variants (0 and 1) wrap the downstream collector differently.
        when (type) {
            14 -> {
                (delegate as TaggedHolder).collect(MappingCollector(collector, 0))
            }
            else -> {
                (delegate as Flow<Any?>).collect(MappingCollector(collector, 1))
            }
        }
    }

    override fun onFrameDropped() {
        (delegate as VideoRenderer).updateDroppedFrameCounters(0, 1)
    }

    override fun onFailure(call: ApiCall, t: Throwable) {
        // Type 10 fails the ChannelSink. Any other type resumes the suspended call with the
        // throwable.
        when (type) {
            10 -> {
                (delegate as ChannelSink).completeExceptionally(t)
            }
            else -> {
                val continuation = delegate as CallContinuation
                continuation.resumeWith(Result.failure(t))
            }
        }
    }

    fun findDescriptorMap(descriptor: SerialDescriptor, key: JsonReaderConfig): Any? {
        // Needs the type-15 map. The lookup has two levels: descriptor to inner map, then config
        // to value. It returns null when either key is absent.
        val map = (delegate as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    override fun onAdFailed() {
        // Type 3 serves AddPromptActivity and every other type serves EditProfileActivity. An ad
        // failure, an ad close and a completed reward all end the screen the same way.
        when (type) {
            3 -> {
                (delegate as AddPromptActivity).finish()
            }

            else -> {
                (delegate as EditProfileActivity).finish()
            }
        }
    }

    override fun hideLoading() {
        // Uses the same type-3 split as the ad callbacks.
        when (type) {
            3 -> {
                (delegate as AddPromptActivity).hideLoading()
            }

            else -> {
                (delegate as EditProfileActivity).hideLoading()
            }
        }
    }

    override fun onResponse(call: ApiCall, response: ApiResponse<Any?>) {
        // Type 10 hands the whole response to the sink, including unsuccessful ones, and leaves
        // interpreting it to the sink.
        when (type) {
            10 -> {
                (delegate as ChannelSink).complete(response)
            }
            else -> {
                val continuation = delegate as CallContinuation
                // On a successful response, a null body becomes NullBodyException naming the
                // service method. Otherwise the response is wrapped in HttpException.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        val request = call.request()
                        // The invocation tag names the service method for the error message
                        val invocationType = MethodInvocationInfo::class
                        // The request must carry a MethodInvocationInfo tag. Without one, the !!
                        // throws here, and the continuation is never resumed.
                        val invocation = invocationType.javaObjectType.cast(request.tag(invocationType.javaObjectType))!!
                        val error = NullBodyException(
                            "Response from ${invocation.targetClass.name}.${invocation.method.name}" +
                                    " was null but response body type was declared as non-null"
                        )
                        continuation.resumeWith(Result.failure(error))
                    } else {
                        continuation.resumeWith(Result.success(body))
                    }
                } else {
                    // A non-successful status becomes HttpException, which keeps the response so
                    // callers can read its code and error body.
                    continuation.resumeWith(Result.failure(HttpException(response)))
                }
            }
        }
    }

    override fun showLoading() {
        // Shows loading on the same type-3 split as hideLoading.
        when (type) {
            3 -> {
                (delegate as AddPromptActivity).showLoading()
            }

            else -> {
                (delegate as EditProfileActivity).showLoading()
            }
        }

    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        // The window callback may be null, and true is returned whether or not it was notified.
        val callback = (delegate as ActionBarHolder).window.callback
        // 108 is the support action bar feature id
        callback?.onMenuOpened(108, menu)
        return true
    }

    override fun onDataClick(data: Any) {
        (delegate as ActivityChatBinding).sendBtn.callOnClick()
    }

    override fun onAdClosed() {
        when (type) {
            3 -> {
                (delegate as AddPromptActivity).finish()
            }

            else -> {
                (delegate as EditProfileActivity).finish()
            }
        }
    }

    override fun onAdImpression() {
        when (type) {
            else -> {
            }
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // setWindowInsets is package-private in CoordinatorLayout, so it is reached reflectively.
        val setWindowInsets = CoordinatorLayout::class.java.getDeclaredMethod("setWindowInsets", WindowInsetsCompat::class.java)
        setWindowInsets.isAccessible = true
        // The view v is not used. Whatever the delegate CoordinatorLayout's method returns is
        // passed back as the result.
        return setWindowInsets.invoke(delegate as CoordinatorLayout, insets) as WindowInsetsCompat
    }

    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (delegate as ActionBarHolder).closeMenu(menu)
    }

    override fun onFailure(e: Exception) {
        // Type 11 only counts down its latch. Other types resume the suspended call with the
        // exception.
        when (type) {
            11 -> {
                (delegate as CountDownLatch).countDown()
            }

            else -> {
                val continuation = delegate as CallContinuation
                continuation.resumeWith(Result.failure(e))
            }
        }

    }

    override fun onRewardedVideoCompleted() {
        // A completed rewarded video finishes the screen, exactly like onAdClosed.
        when (type) {
            3 -> {
                (delegate as AddPromptActivity).finish()
            }

            else -> {
                (delegate as EditProfileActivity).finish()
            }
        }
    }

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    fun handleUncaughtException(crashContext: CrashContext?, thread: Thread, ex: Throwable?) {
        // Locks on the CrashReporter so concurrent crashes are handled one at a time. It then
        // queues a report after the worker's pending tasks and blocks until that report task
        // finishes.
        val mcState = delegate as CrashReporter

        synchronized(mcState) {
            val msg = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", msg, null)
            }
            ThreadAssertions.checkBackgroundThread()

            // Taken before queuing, so the report records when the crash was handled rather than
            // when the report runs.
            val timestamp = System.currentTimeMillis()
            val settingsHolder = mcState.workers.commonWorker as SettingsHolder
            val reportTask = ReportTask(mcState, timestamp, ex, thread, crashContext)

            // Chain the report after the pending work, under the worker's lock
            val task = synchronized(settingsHolder.lock) {
                // Reading and replacing tail under the worker's lock keeps reports in submission
                // order. Each new task is chained after the previous tail.
                settingsHolder.tail.continueWithTask(settingsHolder.executor, ReportListener(reportTask, 18))
                    .also { settingsHolder.tail = it }
            }

            try {
                // Blocks the crashing thread on the chained task. A timeout and any other failure
                // are only logged, so this method never rethrows.
                TaskAwaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /** Type 26 chains the tutorial tooltips: dismissing one shows the TooltipDialog held here. */
    override fun onDismiss() {
        (delegate as TooltipDialog).show()
    }

    /** Type 23 is IME-committed content (ClipDataSource); its InputContentInfoImpl is the delegate. */
    val impl: Any? get() = delegate
}

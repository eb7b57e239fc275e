/*
 * Routes calls from many unrelated callback interfaces through one class, using the
 * constructor-supplied id to pick the branch that the switching methods take. The methods that
 * switch on id are notifyListener, apply, create and createExtractors, and each ends in an else
 * branch, so an id not listed there still gets the fallback behaviour rather than an error. The
 * other methods ignore id. The only state is the immutable id, so calls need no particular order.
 */
package unnamed

import android.content.Intent
import android.text.Editable
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.datatransport.TransportRegistrar
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import java.io.File
import java.util.Objects

/**
 * One implementation shared by several callback interfaces; [id] selects the behaviour.
 */
class CallbackDispatcher3(@JvmField val id: Int) : ValueFunction, ValueMapper, ExtractorsFactory, ValueConsumer,
    FramePredicate, Continuation<Any?, Boolean>, IInvocationCallbackInvoker, LengthCounter,
    TransitionNotification, u90, ActivityResultCallback, com.mbridge.msdk.tracker.f,
    com.mbridge.msdk.config.component.info.provider.listener.a, EventCallback {

    /**
     * The owner argument is not stored, so an instance built this way behaves exactly like one
     * built from id alone.
     */
    constructor(owner: Any?, id: Int) : this(id)

    override fun a(map: Map<*, *>?) {
        com.mbridge.msdk.config.component.info.provider.a.b(map)
    }

    override fun notifyListener(listener: TransitionListener, transition: Transition, isReverse: Boolean) {
        // Ids 11 to 14 pick start, end, cancel and pause; every other id, including ids meant for
        // other interfaces, resumes the transition.
        when (id) {
            11 -> listener.onTransitionStart(transition, isReverse)
            12 -> listener.onTransitionEnd(transition, isReverse)
            13 -> listener.onTransitionCancel(transition)
            14 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(transition)
        }
    }

    override fun a(event: com.mbridge.msdk.tracker.e): Boolean {
        return com.mbridge.msdk.config.component.common.metrics.a.b(event)
    }

    override fun accept(input: Any?) {
        // Only checks that the held value is non-null and throws NullPointerException if it is
        // not; an input that is not a ValueHolder fails the cast first.
        Objects.requireNonNull((input as ValueHolder).value)
    }

    override fun apply(input: Any?): Any? {
        // Id 1 returns the input after a cast, id 10 unwraps its item, ids 24 to 28 each pick one
        // static helper, and any other id uses the last helper, so the input must match the type
        // that the chosen branch casts to.
        return when (id) {
            1 -> input as MappedItem
            10 -> (input as ItemContainer).item
            24 -> com.applovin.impl.sdk.ad.b.J(input as com.applovin.impl.h5)
            25 -> com.applovin.impl.sdk.ad.b.t(input as com.applovin.impl.h5)
            26 -> com.applovin.impl.sdk.ad.b.z(input as com.applovin.impl.h5)
            27 -> com.applovin.impl.sdk.ad.b.N(input as com.applovin.impl.h5)
            28 -> com.applovin.impl.sdk.ad.b.D(input as com.applovin.impl.h5)
            else -> com.applovin.impl.sdk.ad.b.u(input as com.applovin.impl.h5)
        }
    }

    override fun countLength(text: Editable?): Int {
        // A null Editable counts as zero characters.
        return text?.length ?: 0
    }

    override fun create(container: q90): Any? {
        val componentContainer = container as he
        // Ids 16 and 17 pick their own registrar factory; every other id uses the remaining one.
        return when (id) {
            16 -> TransportRegistrar.c(componentContainer)
            17 -> TransportRegistrar.b(componentContainer)
            else -> TransportRegistrar.a(componentContainer)
        }
    }

    override fun createExtractors(): Array<Extractor> {
        val parserFactory = ParserFactories.DEFAULT
        // Every branch builds a fresh one-element array on each call; ids other than 2, 3, 5 and
        // 19 get the default extractor.
        return when (id) {
            2 -> arrayOf<Extractor>(ParserExtractor(parserFactory, 16))
            3 -> arrayOf<Extractor>(StandardExtractor())
            5 -> arrayOf<Extractor>(BasicExtractor())
            19 -> {
                val adjuster = TimeAdjuster(0L)
                val readerFactory = ReaderFactory(ReaderConfig.DEFAULT)
                arrayOf<Extractor>(StreamExtractor(1, parserFactory, adjuster, readerFactory))
            }
            else -> arrayOf<Extractor>(DefaultExtractor())
        }
    }

    override fun onEvent(event: Event) {}

    /**
     * Accepts COMM and MLLT frames (COM and MLL in major version 2).
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // In major version 2 the fourth character is not checked, so (2, 67, 79, 77, 0) is
        // accepted while (3, 67, 79, 77, 0) is rejected.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
                id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
    }

    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }

    override fun onActivityResult(input: Any?) {
        val result = input as ActivityResult
        val data: Intent? = result.data
        if (data != null) {
            val authorizationInfo = data.getParcelableExtra<AuthorizationInfo>("authorizationInfo")
            if (authorizationInfo != null) {
                return
            }
            val authorizationError = data.getParcelableExtra<AuthorizationError>("authorizationInfo")
        }
    }

    override fun then(task: Task<Any?>): Boolean {
        val delivered: Boolean
        // Returns true whenever the task succeeded, even if the report file cannot be deleted
        // afterwards; a failed delete is only logged as a warning.
        if (task.isSuccessful) {
            val result = task.result as SessionReport
            val logger = CrashLogger.DEFAULT
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
            val reportFile: File = result.reportFile
            val deleted = reportFile.delete()
            delivered = true
            if (deleted) {
                logger.debug("Deleted report file: " + reportFile.path)
            } else {
                logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
            }
        } else {
            // A failed task is logged together with its exception and reported as false instead of
            // being rethrown.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            delivered = false
        }
        return delivered
    }
}

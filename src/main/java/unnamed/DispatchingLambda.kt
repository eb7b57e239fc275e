/*
 * A one-argument function whose behaviour is chosen by kind, with primary and secondary cast to
 * whatever that branch needs. Kind 0 settles completer f00 from a completion throwable or value.
 * Kind 1 reacts when a string equals a file's name. Kind 2 wires up an asynchronous pipeline after
 * an OK activity result. Any other kind runs a ContextTask when it is enabled or its source passes
 * ve5.n0.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import gun0912.tedimagepicker.TedImagePickerActivity
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DispatchingLambda(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val throwable = p1 as Throwable?
                val completer = primary as f00<Any?>
                // A null throwable means normal completion, so completer.a gets the value read
                // from secondary through s().
                if (throwable != null) {
                    // Coroutine cancellation uses this same exception type. The completer is
                    // flagged through d, and its a, b and c fields are cleared only when a future
                    // is present and its cancel(true) succeeds.
                    if (throwable is CancellationException)
                    {
                        completer.d = true
                        val future = completer.b
                        if (future == null || !future.b.cancel(true)){
                            null}
                        else {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                    else{
                        // Any other failure is handed to the completer unchanged.
                        completer.b(throwable)}
                } else
                    completer.a((secondary as uq0<*>).s());
            }
            1 -> {
                val string = p1 as String
                // zx2.W receives secondary only when the name matches exactly; other strings are
                // ignored.
                if (string == (primary as File).name) {
                    zx2.W(secondary as bk3, Unit)
                }
            }
            2 -> {
                val result = p1 as m6
                val uri = secondary as Uri?
                val activity = primary as TedImagePickerActivity
                // Any result code other than RESULT_OK does nothing.
                if (result.a == Activity.RESULT_OK) {
                    val single = xn1(IndexedLambda(18, activity, uri), 9)
                    val subscribeScheduler = cy3.b
                    zx2.K(subscribeScheduler, "scheduler is null")
                    val observeScheduler = ob.a ?: throw NullPointerException("scheduler == null")
                    val observer = c00(IndexedLambda(22, activity, uri))
                    // The observer is built first, then wrapped with the observe scheduler, then
                    // with the source. That wrapper is handed to the observer before it is
                    // scheduled, so the observer holds it from the start, and the scheduler's
                    // disposable is stored through dw0.c. A NullPointerException is rethrown as
                    // is, while any other throwable is reported through gf3.T and cw.L and then
                    // rethrown inside a NullPointerException as its cause.
                    try {
                        val observeOnObserver = q80(observer, observeScheduler)
                        try {
                            val subscribeOnObserver = s80(observeOnObserver, single)
                            observeOnObserver.a(subscribeOnObserver)
                            val disposable = subscribeScheduler.b(subscribeOnObserver)
                            dw0.c(subscribeOnObserver.b, disposable)
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            gf3.T(e)
                            cw.L(e)
                            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                            wrapped.initCause(e)
                            throw wrapped
                        }
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        gf3.T(e)
                        cw.L(e)
                        val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                        wrapped.initCause(e)
                        throw wrapped
                    }
                }
            }
            else -> (p1 as StatusUpdate).let { drawableMetadata ->
                val imageRequest = primary as ContextTask;
                if (drawableMetadata.enabled || ve5.n0(imageRequest.source)) {
                    imageRequest.execute(secondary as Context)
                }
            }
        }
    }
}

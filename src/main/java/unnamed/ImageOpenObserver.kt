/*
 * Observes a Completable and, once it completes, hands the activity and uri held in taskArgs to
 * the picker activity. The AtomicReference holds the upstream Disposable: setOnce accepts only the
 * first one, and both terminal callbacks set it to DISPOSED afterwards. Errors are not handled
 * here; they go to RxJavaPlugins as OnErrorNotImplementedException.
 */
package unnamed

import android.net.Uri
import gun0912.tedimagepicker.TedImagePickerActivity
import java.util.concurrent.atomic.AtomicReference

class ImageOpenObserver(val taskArgs : ConsentInfoCallback) : AtomicReference<Disposable>(),
    CompletableObserver, Disposable, Consumer<Throwable> {
    val selfRef : ImageOpenObserver = this

    override fun onSubscribe(d: Disposable) {
        DisposableHelper.setOnce(this,d)

    }

    override fun accept(t: Throwable) {
        RxJavaPlugins.onError(OnErrorNotImplementedException(t))
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun onComplete() {
        try {
            // The casts throw if taskArgs holds other types; the catch sends that, like any
            // non-fatal error, to RxJavaPlugins.
            val args = taskArgs.first as TedImagePickerActivity
            val imageUri = taskArgs.second as Uri
            args.l(true)
            TedImagePickerActivity.j(args, imageUri)
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
        }
        lazySet( DisposableHelper.DISPOSED)

    }

    override fun onError(t: Throwable) {
        try {
             selfRef.accept(t)
        } catch (t1: Throwable) {
            Exceptions.throwIfFatal(t1)
            RxJavaPlugins.onError(t1)
        }
        lazySet(DisposableHelper.DISPOSED)
    }

    companion object {
        private const val serialVersionUID = -4361286194466301354L
    }
}

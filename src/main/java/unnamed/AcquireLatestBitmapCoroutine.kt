package unnamed

import android.graphics.Bitmap
import android.graphics.Point
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class AcquireLatestBitmapCoroutine(
    val reader: Ref.ObjectRef<ImageReader?>,
    val size: Point
) {
    suspend operator fun invoke(): Bitmap? = suspendCancellableCoroutine<Bitmap?> { continuation ->
        val imageReader = reader.element!!
        // While capturing, a frame is taken at once. The !! throws if none is ready, and the image
        // is closed after conversion.
        if (ScreenCaptureWorker.capturing) {
            Log.d("Tavren", "reader is ready, acquireLatestImage directly")
            val acquireLatestImage = imageReader.acquireLatestImage()!!
            val bitmap = with(ScreenCaptureWorker) { acquireLatestImage.toBitmap(size) }
            acquireLatestImage.close()
            Log.d("Tavren", "Latest bitmap: $bitmap")
            continuation.resume(bitmap)
        } else {
            val intRef = Ref.IntRef()
            val atomicBoolean = AtomicBoolean(false)
            // The listener and the cancellation handler share one AtomicBoolean and the same
            // reader.
            imageReader.setOnImageAvailableListener(ScreenshotListener(atomicBoolean, size, continuation, intRef), Handler(Looper.getMainLooper()))
            continuation.invokeOnCancellation(ContinuationLambda(1, atomicBoolean, imageReader))
        }
    }
}

/*
 * Turns frames from an ImageReader into one result for a suspended capture. Each frame is cropped
 * to a bitmap, and the first frame with any nonzero pixel resumes the continuation with that
 * bitmap. A run of blank frames ends it with null instead. The shared completed flag makes sure
 * the continuation is resumed only once across frames and errors, and the listener unhooks itself
 * once it has an outcome.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.media.Image
import android.media.ImageReader
import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * Listener xử lý ảnh chụp từ ImageReader.
 *
 * - Nếu completed thì huỷ listener.
 * - acquireLatestImage -> convert sang bitmap.
 * - Nếu bitmap có pixel != 0 thì resume capture thành công.
 * - Nếu ảnh đen liên tục quá 10 lần thì completed với null.
 * - Luôn close image trong finally.
 */
class ScreenshotListener(
    val completed: AtomicBoolean,
    val cropSize: Point,
    val continuation: CancellableContinuation<Bitmap?>,
    val emptyImageCount: Ref.IntRef,
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        if (completed.get()) {
            reader.setOnImageAvailableListener(null, null)
            return
        }

        var image: Image? = null
        try {
            image = reader.acquireLatestImage()!!
            val bitmap = with(ScreenCaptureWorker) { image.toBitmap(cropSize) }
            for (x in 0 until bitmap.width) {
                for (y in 0 until bitmap.height) {
                    val pixel = bitmap.getPixel(x, y)
                    // A pixel counts as non-blank when any channel, alpha included, is nonzero,
                    // and the scan stops at the first such pixel.
                    if ((Color.red(pixel) or Color.green(pixel) or Color.blue(pixel) or Color.alpha(pixel)) != 0) {
                        reader.setOnImageAvailableListener(null, null)
                        // getAndSet lets only the first caller resume, and a later caller returns
                        // without touching the continuation.
                        if (completed.getAndSet(true)) {
                            return
                        }
                        if (ScreenCaptureWorker.capturing) {
                            ScreenCaptureWorker.hasCapturedFrame = true
                        }
                        continuation.resumeWith(Result.success(bitmap))
                        return
                    }
                }
            }
            releaseBitmap(bitmap)
            // The count is checked before it is incremented. Starting from 0, blank frames one
            // through ten only raise it to 10, and the eleventh blank frame resumes with null.
            val count = emptyImageCount.element
            if (count >= 10) {
                reader.setOnImageAvailableListener(null, null)
                if (!completed.getAndSet(true)) {
                    continuation.resumeWith(Result.success(null))
                }
            } else {
                emptyImageCount.element = count + 1
            }
        } catch (ob: Throwable) {
            Log.d("Sobu", "Error when acquire image: ${ob.message}")
            reader.setOnImageAvailableListener(null, null)
            if (!completed.getAndSet(true)) {
                continuation.resumeWith(Result.failure(ob))
            }
        } finally {
            try {
                image?.close()
            } catch (closeError: Throwable) {
                Log.d("Sobu", "Error while closing image", closeError)
            }
        }
    }
}

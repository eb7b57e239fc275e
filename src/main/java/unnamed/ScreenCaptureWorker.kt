/*
 * Keeps shared MediaProjection capture state in public mutable fields and turns captured frames
 * into bitmaps. captureBitmap reads the newest Image from imageReader on the main dispatcher and
 * converts it with toBitmap at screenSize, reusing a bitmap from reusableBitmaps when one fits.
 * captureCrop cuts a region from that frame and passes the full frame to releaseBitmap.
 * releaseResources closes the reader, display and projection and nulls them, after which
 * captureBitmap returns null until imageReader is set again.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ScreenCaptureWorker {
    private val client by lazy { Logger("ScreenCaptureWorker") }

    @JvmField
    var screenSize = Point()

    @JvmField
    var enabled = true

    @JvmField
    var mediaProjectionIntent: Intent? = null

    @JvmField
    var capturing = false

    @JvmField
    var mediaProjection: MediaProjection? = null

    @JvmField
    var imageReader: ImageReader? = null

    @JvmField
    var virtualDisplay: VirtualDisplay? = null

    @JvmStatic
    fun Image.toBitmap(size: Point): Bitmap {
        val plane = planes[0]
        val buffer = plane.buffer
        // Row stride can include padding, so width counts padded pixels: a rowStride of 4352 with
        // pixelStride 4 gives 1088 for a 1080-pixel screen, and the extra columns are cut off
        // below.
        val width = plane.rowStride / plane.pixelStride
        val screenWidth = size.x
        val screenHeight = size.y
        val expectedConfig = Bitmap.Config.ARGB_8888
        // Take a reusable bitmap from the pool whose allocation is large enough; stale entries are dropped
        var pooledBitmap: Bitmap? = null
        val pool = reusableBitmaps.takeIf { it.isNotEmpty() }
        if (pool != null) {
            synchronized(pool) {
                val iterator = pool.iterator()
                while (iterator.hasNext()) {
                    // Cleared references are skipped but stay in the pool; only immutable bitmaps
                    // are removed during the scan.
                    val candidate = iterator.next().get() ?: continue
                    if (!candidate.isMutable) {
                        iterator.remove()
                        continue
                    }
                    if (candidate.width != width && candidate.height != screenHeight) {
                        continue
                    }
                    // expectedConfig is fixed at ARGB_8888, so this is always 4: a 1088 by 2340
                    // frame needs 10,183,680 bytes, and the candidate's allocation must be at
                    // least that.
                    val bytesPerPixel = when (expectedConfig) {
                        Bitmap.Config.ARGB_8888 -> 4
                        Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                        else -> 1
                    }
                    if (width * screenHeight * bytesPerPixel <= candidate.allocationByteCount) {
                        iterator.remove()
                        pooledBitmap = candidate
                        break
                    }
                }
            }
        }
        val targetBitmap = pooledBitmap ?: Bitmap.createBitmap(width, screenHeight, expectedConfig)
        buffer.rewind()
        targetBitmap.copyPixelsFromBuffer(buffer)
        // A padded frame is cropped to screenWidth into a new bitmap, and the padded one goes to
        // releaseBitmap; a narrower frame is only logged and returned as is.
        val bitmap = if (targetBitmap.width > screenWidth) {
            val originBitmap = targetBitmap
            Bitmap.createBitmap(targetBitmap, 0, 0, screenWidth, screenHeight).apply {
                releaseBitmap(originBitmap)
            }
        } else if (targetBitmap.width < screenWidth) {
            Log.d("Sobu", "BufferedBitmap is less than screenWidth, buffer size: ${targetBitmap.width}x${targetBitmap.height}, screenSize: ${screenWidth}x${screenHeight} ")
            targetBitmap
        } else targetBitmap

        return bitmap
    }

    @JvmStatic
    fun releaseResources() {
        Log.d("Sobu", "releaseAllResources()")
        // Each teardown step has its own try, so one throwing call does not skip the rest, and
        // each field is nulled either way; the listener is detached before the reader closes.
        try {
            imageReader?.setOnImageAvailableListener(null, null)
        } catch (e: Exception) {
        }
        try {
            imageReader?.close()
        } catch (e: Exception) {
        }
        imageReader = null
        try {
            virtualDisplay?.release()
        } catch (e: Exception) {
        }
        virtualDisplay = null
        try {
            mediaProjection?.stop()
        } catch (e: Exception) {
        }
        mediaProjection = null
    }

    @JvmStatic
    fun cropBitmap(
        rawBitmap: Bitmap,
        absoluteBounds: Rect,
        relativeBounds: Rect,
    ): Bitmap {
        // The relative rect is offset by the absolute rect's top-left: absolute left 100 and top
        // 200 with relative 10, 20, 310, 420 give 110, 220, 410, 620.
        val cropBounds = Rect(
            absoluteBounds.left + relativeBounds.left,
            absoluteBounds.top + relativeBounds.top,
            absoluteBounds.left + relativeBounds.right,
            absoluteBounds.top + relativeBounds.bottom
        )
        // Width and height are clamped to what remains of the bitmap: a 300-wide crop at left 900
        // in a 1080-wide bitmap becomes 180.
        val inputWidth = cropBounds.width().let {
            val remainingWidth = rawBitmap.width - cropBounds.left
            if (it > remainingWidth) remainingWidth else it
        }
        val inputHeight = cropBounds.height().let {
            val remainingHeight = rawBitmap.height - cropBounds.top
            if (it > remainingHeight) remainingHeight else it
        }
        if (inputWidth <= 0 || inputHeight <= 0 || cropBounds.left < 0 || cropBounds.top < 0) {
            // Out-of-range crop: the details are only formatted, nothing is reported
            "absoluteCrop Error!, ${rawBitmap.width}x${rawBitmap.height}, absoluteBounds: $absoluteBounds, relativeBounds: $relativeBounds, cropBounds: $cropBounds"
        }
        return Bitmap.createBitmap(rawBitmap, cropBounds.left, cropBounds.top, inputWidth, inputHeight)
    }

    suspend fun captureBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        withContext(Dispatchers.Main) {
            // acquireLatestImage returns null when no new frame is queued, which makes the result
            // null; use closes the Image after conversion so the reader can refill it.
            imageReader?.acquireLatestImage()?.use { latestImage ->
                bitmap = latestImage.toBitmap(screenSize)
            }
        }
        return bitmap
    }

    /** The crop of the latest frame, or null when there is no frame (captureBitmap returned null). */
    suspend fun captureCrop(
        absoluteBounds: Rect,
        relativeBounds: Rect,
    ): Bitmap? {
        client += "crop absoluteOffsetBounds: ${absoluteBounds}, relativeOffsetBounds: ${relativeBounds} "
        val rawSourceBitmap = captureBitmap() ?: return null
        // The full frame is released in finally, whether or not the crop succeeds.
        try {
            return cropBitmap(rawSourceBitmap, absoluteBounds, relativeBounds)
        } finally {
            releaseBitmap(rawSourceBitmap)
        }
    }

    /** Set once a capture session has delivered a frame with content. */
    @JvmField
    var hasCapturedFrame = false

    /** Set from the "pref_keep_media_projection_resources" preference on each projection grant. */
    @JvmField
    var keepResources = false
}

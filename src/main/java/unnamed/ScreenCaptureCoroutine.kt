/*
 * Runs a screen capture in one of two modes over shared AppStateManager state. Both modes need
 * previewRect and thumbnailRect to be set, or they return before anything changes. Each mode then
 * switches state, hides the controller and repository, waits 100 ms, captures a crop, stores it as
 * previewBitmap and shows the controller again. The busy mode goes on to build an effect image
 * from that bitmap. Timeouts and other failures both end in a logged error and a message shown
 * through AppStateManager.
 */
package unnamed

import android.util.Log
import com.talsania.aiassistant.R
import java.util.concurrent.TimeoutException

internal object ScreenCaptureCoroutine {
    suspend fun runIdle() {
        val previewRect = AppStateManager.previewRect ?: return
        val thumbnailRect = AppStateManager.thumbnailRect ?: return
        AppStateManager.changeState(CaptureStateIdle)
        AppStateManager.getController().hide()
        AppStateManager.getRepository().hide()
        // Waits after hiding and before capturing, so the capture is taken while the controller
        // and repository are hidden.
        BundleUtils.delay(100L)
        try {
            // Null when the screen gave no frame; the circling's image chat saves the crop for the chat.
            val fullBitmap = ScreenCaptureWorker.captureCrop(previewRect, thumbnailRect)
            AppStateManager.previewBitmap = fullBitmap
            AppStateManager.getController().show()
        } catch (e: TimeoutException) {
            reportTimeout()
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    suspend fun runBusy() {
        val previewRect = AppStateManager.previewRect ?: return
        val thumbnailRect = AppStateManager.thumbnailRect ?: return
        AppStateManager.changeState(CaptureStateBusy)
        AppStateManager.getController().hide()
        AppStateManager.getRepository().hide()
        BundleUtils.delay(100L)

        try {
            // A null crop throws NullPointerException here, which the Throwable branch reports
            // through reportError.
            val fullBitmap = ScreenCaptureWorker.captureCrop(previewRect, thumbnailRect)!!
            AppStateManager.previewBitmap = fullBitmap
            AppStateManager.getController().show()
            AppStateManager.runInState(arrayOf(CaptureStateBusy::class)) {
                fullBitmap.addText()
                fullBitmap.serInBackground()
                fullBitmap.ensureMutable()
                // The border size comes from the preview rectangle and the mockup size from the
                // thumbnail rectangle, both as floats. No subject or background mask is given.
                val generator = ScreenEffectGenerator(
                    source = fullBitmap,
                    isForceLowQuality = AppStateManager.isForceLowQuality,
                    subjectMask = null,
                    backgroundMask = null,
                    borderWidth = previewRect.width().toFloat(),
                    borderHeight = previewRect.height().toFloat(),
                    mockupWidth = thumbnailRect.width().toFloat(),
                    mockupHeight = thumbnailRect.height().toFloat()
                )
                val generated = generator.create()
                AppStateManager.processGeneratedBitmap(generated, fullBitmap)
            }
        } catch (e: TimeoutException) {
            reportTimeout()
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    private fun reportTimeout() {
        Log.e(AppStateManager.getLogger(), "capture timed out")
        val string = AppStateManager.getAppContext().getString(R.string.error_capture_screen_timeout)
        AppStateManager.showError(string)
    }

    private fun reportError(t: Throwable) {
        Log.e(AppStateManager.getLogger(), "capture failed", t)
        // A throwable without a message falls back to the generic capture error string.
        val message = t.message ?: AppStateManager.getAppContext().getString(R.string.error_unknown_error_capturing_screen)
        AppStateManager.showError(message)
    }
}

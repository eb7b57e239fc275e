package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.talsania.aiassistant.R

/**
 * The floating window for the text read from a selected screen area (recognizeSelectedArea): the
 * text in the result window, or the not-found layout when nothing was read. It closes when the
 * capture session goes back to Idle (CoroutineTask2 kind 4). AppStateManager.getOverlay() gives
 * the one instance.
 */
class RecognitionOverlay(context: Context) : OverlayWindow(context) {
    /** The views of floating_recognition_result.xml. */
    class Binding(root: View) {
        val viewResultWindow: View = root.findViewById(R.id.viewResultWindow)
        val tvResult: TextView = root.findViewById(R.id.tvResult)
        val layoutNotFound: View = root.findViewById(R.id.layoutNotFound)
    }

    val binding = Binding(contentView)

    override fun getLayoutId(): Int = R.layout.floating_recognition_result

    /** The window's lifecycle: its coroutineScope runs the work tied to the window. */
    fun getController(): Lifecycle = lifecycleRegistry.lifecycle

    /** Puts the window on screen, with neither the result nor the not-found layout showing yet. */
    fun beginRecognition() {
        attach()
        AdViewUtils.hide(binding.viewResultWindow)
        AdViewUtils.hide(binding.layoutNotFound)
    }

    /**
     * Shows the recognized text in the result window. The rects (the selected area as drawn and
     * as mapped onto the bitmap) and the bitmap are the area's; the window shows only the text.
     */
    fun showResult(result: RecognitionResult, originalRect: Rect, rectFromMapping: Rect, bitmap: Bitmap) {
        binding.tvResult.text = result.result
        AdViewUtils.hide(binding.layoutNotFound)
        AdViewUtils.show(binding.viewResultWindow)
    }
}

private val recognitionOverlay by lazy { RecognitionOverlay(AppStateManager.getAppContext()) }

/** The recognition result window (one per process, built with the application context). */
fun AppStateManager.getOverlay(): RecognitionOverlay = recognitionOverlay

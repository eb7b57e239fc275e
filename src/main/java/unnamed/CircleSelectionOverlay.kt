/*
 * Shows a full-screen overlay in which the user circles an area of the screen, then offers to send
 * that area on to OCR or to the image chat. On attach it resets the help text, restarts the
 * progress border's countdown and hides the bottom buttons and the intro. Selecting an area shows
 * the bottom buttons and hands the rect to RectSelectionHandler. Detach clears the drawn selection
 * and cancels the countdown. Any event from the lazily built view model hides the window.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.services.floatings.screenCircling.CirclingView
import com.talsania.aiassistant.ui.services.floatings.screenCircling.HelperTextView
import com.talsania.aiassistant.ui.services.floatings.screenCircling.ProgressBorderView
import kotlinx.coroutines.launch

class CircleSelectionOverlay(context: Context) : OverlayWindow(context) {

    val circlingView: CirclingView
    private val progressBorder: ProgressBorderView
    val bottomSelectLayout: LinearLayout
    val introLayout: RelativeLayout
    val helpText: TextView

    /** Called with the view's box and the selected area once an area is circled or adjusted: by
     * default they become the capture's rects (MultiActionCoroutine action 1). */
    var onCircled: ((Rect, Rect) -> Unit)? = { box, area -> MultiActionCoroutine(box, area, null, 1).invokeSuspend(Unit) }

    /**
     * The view model is built only on first access; reading it at the end of init builds it at
     * construction.
     */
    val viewModelLazy = lazy {
        ScreenCirclingViewModel()
    }

    var job: DefinitionInvoker? = null

    init {
        val rootView = contentView.findViewById<ConstraintLayout>(R.id.rootConstrait)
        circlingView = contentView.findViewById(R.id.view_circlingView)
        progressBorder = contentView.findViewById(R.id.view_progressBorder)
        val helperTextView = contentView.findViewById<HelperTextView>(R.id.view_helperText)
        bottomSelectLayout = contentView.findViewById(R.id.layoutBottomSelect)
        val exitBtn = contentView.findViewById<LinearLayout>(R.id.btnExit)
        val doneBtn = contentView.findViewById<LinearLayout>(R.id.btnDone)
        val retryBtn = contentView.findViewById<LinearLayout>(R.id.btnAgain)
        val analyzeBtn = contentView.findViewById<LinearLayout>(R.id.btnImageChat)
        introLayout = contentView.findViewById(R.id.layoutIntroduce)
        helpText = contentView.findViewById(R.id.tvHelpText)

        // Tapping the intro dismisses it; attach and resetSelection also hide it.
        ViewUtils2.setOnClick(introLayout) {
            ActivityUtils.hide(introLayout)
        }
        circlingView.helperTextView = helperTextView

        // The selected rect goes to RectSelectionHandler with mode 0 after the bottom buttons
        // become visible.
        circlingView.onAreaSelected = {
            ActivityUtils.show(bottomSelectLayout)
            RectSelectionHandler(this, 0)(it)
        }

        // Clearing the selection hides the buttons again and puts back the same prompt that attach
        // sets.
        circlingView.onResetSelected = {
            ActivityUtils.invisible(bottomSelectLayout)
            helpText.text = context.getString(R.string.msg_create_selection_area)
        }

        // Done takes the captured area (AppStateManager.previewBitmap) to the OCR window, image chat
        // saves it where the image chat reads it (SwitchLambda 16 opens ChatActivity).
        ViewUtils2.setOnClick(doneBtn) {
            // The overlay is hidden before the OCR window opens; the bitmap handed over may be
            // null.
            hide()
            OcrFragment(context).apply { capturedBitmap = AppStateManager.previewBitmap }.show()
        }

        ViewUtils2.setOnClick(retryBtn) {
            resetSelection()
        }
        ViewUtils2.setOnClick(analyzeBtn) {
            hide()
            // With no preview bitmap, nothing is saved and the button only hides the overlay.
            AppStateManager.previewBitmap?.let { AppStateManager.saveBitmapToGallery(it) { uri -> SwitchLambda(16)(uri) } }
        }

        ViewUtils2.setOnClick(exitBtn) {
            hide()
        }

        // Every event from the view model hides the overlay, observed through this window's
        // lifecycleRegistry.
        viewModelLazy.value
            .events
            .observe(lifecycleRegistry) {
                hide()
            }
    }

    override fun attach() {
        super.attach()

        helpText.text = context.getString(R.string.msg_create_selection_area)
        // Restart the border countdown from zero
        synchronized(progressBorder) {
            progressBorder.progress = 0
            synchronized(progressBorder) {
                progressBorder.timer?.cancel()
                progressBorder.timer = null
            }
            progressBorder.timer = BorderCountDownTimer(progressBorder).start()
        }
        ActivityUtils.invisible(bottomSelectLayout)
        ActivityUtils.hide(introLayout)

        viewModelLazy.value.scope.launch {
        }
    }

    override fun detach() {
        super.detach()

        // Clearing the points and the box, then redrawing, means the next attach starts with an
        // empty selection.
        circlingView.startPoint = null
        circlingView.endPoint = null
        circlingView.selectedBox = null
        circlingView.invalidate()
        synchronized(progressBorder) {
            progressBorder.timer?.cancel()
            progressBorder.timer = null
        }
    }

    /**
     * Both sizes are MATCH_PARENT, so the overlay covers the whole screen.
     */
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutId(): Int = R.layout.floating_screen_circling

    /**
     * The retry button uses this; it does what onResetSelected does and also clears the points and
     * the box.
     */
    fun resetSelection() {
        val message = context.getString(R.string.msg_create_selection_area)
        helpText.text = message
        ActivityUtils.invisible(bottomSelectLayout)
        ActivityUtils.hide(introLayout)
        circlingView.startPoint = null
        circlingView.endPoint = null
        circlingView.selectedBox = null
        circlingView.invalidate()
    }
}

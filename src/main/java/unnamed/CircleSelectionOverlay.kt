package unnamed

import android.content.Context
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

/**
 * Full-screen overlay, since width and height are MATCH_PARENT, where the user draws an area on
 * screen.
 */
class CircleSelectionOverlay(context: Context) : OverlayWindow(context) {

    private val circlingView: CirclingView
    private val progressBorder: ProgressBorderView
    private val bottomSelectLayout: LinearLayout
    private val introLayout: RelativeLayout
    private val helpText: TextView

    /**
     * The view model is created on first access, which is the events observation at the end of
     * init.
     */
    private val viewModelLazy = lazy {
        ScreenCirclingViewModel()
    }

    var job: DefinitionInvoker? = null

    init {
        val rootView = root.findViewById<ConstraintLayout>(R.id.rootConstrait)
        circlingView = root.findViewById(R.id.view_circlingView)
        progressBorder = root.findViewById(R.id.view_progressBorder)
        val helperTextView = root.findViewById<HelperTextView>(R.id.view_helperText)
        bottomSelectLayout = root.findViewById(R.id.layoutBottomSelect)
        val exitBtn = root.findViewById<LinearLayout>(R.id.btnExit)
        val doneBtn = root.findViewById<LinearLayout>(R.id.btnDone)
        val retryBtn = root.findViewById<LinearLayout>(R.id.btnAgain)
        val analyzeBtn = root.findViewById<LinearLayout>(R.id.btnImageChat)
        introLayout = root.findViewById(R.id.layoutIntroduce)
        helpText = root.findViewById(R.id.tvHelpText)

        ViewUtils2.setOnClick(introLayout) {
            ActivityUtils.hide(introLayout)
        }
        circlingView.setHelperTextView(helperTextView)

        // The bottom buttons appear only once an area is selected. A reset makes them invisible,
        // keeping their layout space, and restores the prompt.
        circlingView.setOnAreaSelected {
            ActivityUtils.show(bottomSelectLayout)
        }

        circlingView.setOnResetSelected {
            ActivityUtils.invisible(bottomSelectLayout)
            helpText.text = context.getString(R.string.msg_create_selection_area)
        }

        ViewUtils2.setOnClick(doneBtn) {
        }

        ViewUtils2.setOnClick(retryBtn) {
            resetSelection()
        }
        ViewUtils2.setOnClick(analyzeBtn) {
        }

        ViewUtils2.setOnClick(exitBtn) {
            // Exit closes the floating view, and so does any event from the view model.
            service.closeFloatingView()
        }

        viewModelLazy.value
            .events
            .observe(lifecycleOwner) {
                service.closeFloatingView()
            }
    }

    override fun attach() {
        super.attach()

        // Every attach starts from the prompt, with the bottom buttons invisible and the intro
        // hidden.
        helpText.text = context.getString(R.string.msg_create_selection_area)
        // Restart the border countdown from zero
        synchronized(progressBorder) {
            progressBorder.progress = 0
            // Any running timer is cancelled before a new one replaces it, so two timers never
            // drive one border. The nested lock is on the same object and is reentrant, so it
            // cannot deadlock.
            synchronized(progressBorder) {
                progressBorder.countDownTimer?.cancel()
                progressBorder.countDownTimer = null
            }
            progressBorder.countDownTimer = BorderCountDownTimer(progressBorder).start()
        }
        ActivityUtils.invisible(bottomSelectLayout)
        ActivityUtils.hide(introLayout)

        viewModelLazy.value.scope.launch {
        }
    }

    override fun detach() {
        super.detach()

        // Clears the drawn selection and stops the timer so the next attach starts clean.
        circlingView.startPoint = null
        circlingView.endPoint = null
        circlingView.setSelectedBox(null)
        circlingView.invalidate()
        synchronized(progressBorder) {
            progressBorder.countDownTimer?.cancel()
            progressBorder.countDownTimer = null
        }
    }

    override val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val layoutId: Int
        get() = R.layout.floating_screen_circling

    /**
     * Returns to the pre-selection state like attach does, but leaves the border timer running.
     */
    fun resetSelection() {
        val message = context.getString(R.string.msg_create_selection_area)
        helpText.text = message
        ActivityUtils.invisible(bottomSelectLayout)
        ActivityUtils.hide(introLayout)
        circlingView.startPoint = null
        circlingView.endPoint = null
        circlingView.setSelectedBox(null)
        circlingView.invalidate()
    }
}

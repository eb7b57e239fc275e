package unnamed

import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Moves a capture session through AppStateManager's states and keeps the last answer for the
 * overlay to show. A session runs from start() until it is back to Idle.
 */
object FloatingController {
    val isInitialized: Boolean
        get() = AppStateManager.getCurrentState() != CaptureStateIdle

    val answer = MutableStateFlow<Answer?>(null)

    /** Idle to Starting. */
    fun start() {
        AppStateManager.changeState(CaptureStateStarting)
    }

    /** Starting to Waiting: the session takes questions. */
    fun action() {
        AppStateManager.changeState(CaptureStateWaiting)
    }

    /** Busy to Finished, with the answer. */
    fun showAnswer(answer: Answer) {
        this.answer.value = answer
        AppStateManager.changeState(CaptureStateFinished)
    }

    private val circling by lazy { CircleSelectionOverlay(AppStateManager.getAppContext()) }

    /**
     * The bar's circling key: the session (started if none runs) goes through Busy and
     * ChooseLanguage (the recognizer has one language) to SelectArea, where the circling overlay
     * shows.
     */
    fun selectArea() {
        AppStateManager.initialize()
        arrayOf(CaptureStateWaiting, CaptureStateBusy, CaptureStateChooseLanguage, CaptureStateSelectArea).forEach(AppStateManager::changeState)
        if (AppStateManager.getCurrentState() == CaptureStateSelectArea) circling.show()
    }

    /** Makes the shown overlay windows invisible (so a screen capture leaves them out), keeping their state. */
    fun hide() {
        OverlayWindow.activeWindows.forEach { it.rootContainer.visibility = View.INVISIBLE }
    }

    /** Makes the shown overlay windows visible again. */
    fun show() {
        OverlayWindow.activeWindows.forEach { it.rootContainer.visibility = View.VISIBLE }
    }
}

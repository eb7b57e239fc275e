package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Moves a capture session through AppStateManager's states and keeps the last answer for the
 * overlay to show.
 */
object FloatingController {
    var isInitialized = false
        private set

    val answer = MutableStateFlow<Answer?>(null)

    /** Idle to Starting. */
    fun start() {
        isInitialized = true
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

    private val hiddenWindows = ArrayList<OverlayWindow>()

    /** Takes the shown overlay windows off screen (so a screen capture leaves them out). */
    fun hide() {
        hiddenWindows += OverlayWindow.activeWindows
        hiddenWindows.toList().forEach { it.detach() }
    }

    /** Puts back the windows that hide() took off. */
    fun show() {
        hiddenWindows.forEach { it.attach() }
        hiddenWindows.clear()
    }
}

package unnamed

/** The floating assistant's capture session, as AppStateManager moves it (see changeState). */
sealed interface CaptureState

data object CaptureStateIdle : CaptureState
data object CaptureStateStarting : CaptureState
data object CaptureStateWaiting : CaptureState
data object CaptureStateBusy : CaptureState
data object CaptureStateChooseLanguage : CaptureState
data object CaptureStateSelectArea : CaptureState
data object CaptureStateCapturingImage : CaptureState
data object CaptureStateFinished : CaptureState

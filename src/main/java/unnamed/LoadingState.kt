package unnamed

/** The state while data is loading. */
object LoadingState : ScreenState

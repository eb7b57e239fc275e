package unnamed

/** A state a screen renders. */
interface ScreenState

package unnamed

/** Which buttons a message box shows: OK only, Cancel only, or both. */
enum class ButtonMode { CONFIRM_ONLY, CANCEL_ONLY, CONFIRM_CANCEL }

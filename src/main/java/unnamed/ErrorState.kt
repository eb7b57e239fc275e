package unnamed

/** The capture session failed with [message]; an error dialog shows it (BranchingSuspendLambda site 8). */
data class ErrorState(val message: String) : CaptureState

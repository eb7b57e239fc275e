package unnamed

/** The continuation a suspended call resumes with its result (or a Result failure). */
typealias CallContinuation = kotlin.coroutines.Continuation<Any?>

package unnamed

/** A coroutine scope held by a helper or store; coroutines of that owner are launched in it. */
typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope

package unnamed

/** The deferred a call's callback completes with the response, or fails with the error. */
typealias ChannelSink = kotlinx.coroutines.CompletableDeferred<Any?>

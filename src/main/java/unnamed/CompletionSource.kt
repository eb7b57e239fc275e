package unnamed

/** The source a [PendingTask] is completed for; LambdaDispatcher2 takes it but does not keep it. */
class CompletionSource

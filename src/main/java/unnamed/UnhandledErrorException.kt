package unnamed

/** Wraps an error that reached no error handler. */
class UnhandledErrorException(cause: Throwable) : IllegalStateException(
    "The exception was not handled due to missing onError handler in the subscribe() method call.",
    cause
)

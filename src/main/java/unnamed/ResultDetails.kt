package unnamed

/** The details that come with a result handed to a [ResultCallback]; callers read none of them. */
open class ResultDetails

package unnamed

/** Why the current session id changed; FALLBACK: made without the data store (TaskSuspendLambda kind 19). */
enum class SessionUpdateReason {
    FALLBACK,
}

package unnamed

/** States of the billing client connection, as BillingHelper2.connect reports them. */
enum class ConnectionState {
    ALREADY_CONNECTED,
    CONNECTING_IN_PROGRESS,
    CONNECTING,
    CONNECTED,
    CONNECTION_FAILED,
    DISCONNECTED
}

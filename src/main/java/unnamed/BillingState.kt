package unnamed

/** The billing connection's state as the purchase query reports it. */
enum class BillingState {
    CONNECTION_INVALID,
    CONSOLE_PURCHASE_PROCESSING,
    CONSOLE_PURCHASE_COMPLETED,
    CONSOLE_PURCHASE_FAILED,
}

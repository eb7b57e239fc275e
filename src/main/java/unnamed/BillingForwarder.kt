package unnamed

class BillingForwarder(
    @JvmField val billingService: BillingManager
) {
    /**
     * Passes [value] on to the billing service.
     */
    fun forwardPurchase(value: BillingEvent) {
        // No filtering or buffering; each event reaches updateState as given.
        billingService.updateState(value)
    }
}

/*
 * Pairs a billing forwarder with a mutable pending flag that starts false.
 */
package unnamed

class RepositoryHolder(val repository: BillingForwarder) {
    var pending: Boolean = false
}

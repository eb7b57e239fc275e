package unnamed

class RegistryEventTask(val registry: ne2, val event: de2) : Runnable {
    var dispatched = false

    /**
     * Runs after the first successful dispatch do nothing.
     */
    override fun run() {
        if (!dispatched) {
            registry.e(event)
            dispatched = true
        }
    }
}

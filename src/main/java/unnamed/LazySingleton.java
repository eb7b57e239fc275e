/*
 * Holds a provider that may still be the UNINITIALIZED sentinel. addWaiter runs a handler at once
 * when a real provider is present; otherwise it chains the handler onto waiters. get delegates to
 * whatever instance holds at the time of the call.
 */
package unnamed;

public final class LazySingleton implements ModelManagerProvider {
    /**
     * Handler that ignores its argument.
     */
    public static final ProviderHandler PLACEHOLDER_FACTORY = provider -> { };

    public static final ProviderStub UNINITIALIZED = new ProviderStub(6);

    public ProviderHandler waiters;
    public volatile ModelManagerProvider instance;

    public LazySingleton(ProviderHandler initializer, ModelManagerProvider instance) {
        this.waiters = initializer;
        this.instance = instance;
    }

    public final void addWaiter(ProviderHandler waiter) {
        // The fast path reads the volatile field without locking; the check is repeated under the
        // lock because the instance may change in between.
        ModelManagerProvider current = instance;
        ProviderStub uninitialized = UNINITIALIZED;
        if (current != uninitialized) {
            waiter.handle(current);
            return;
        }
        ModelManagerProvider latest;
        ModelManagerProvider ready;
        synchronized (this) {
            latest = instance;
            if (latest != uninitialized) {
                ready = latest;
            } else {
                // still uninitialized: chain the waiter onto the pending ones
                ProviderHandler previous = waiters;
                // Each new waiter wraps the previous chain, so the chain grows by one handler per
                // call made before initialization.
                waiters = new ChainedHandler(20, previous, waiter);
                ready = null;
            }
        }
        // The handler runs outside the lock, so its work does not hold up other callers of
        // addWaiter.
        if (ready != null) {
            waiter.handle(latest);
        }
    }

    @Override
    public final Object get() {
        return instance.get();
    }
}

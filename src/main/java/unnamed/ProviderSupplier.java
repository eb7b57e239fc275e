/*
 * Provider whose get() either makes a new instance of a class through its public no-arg
 * constructor (kind 0) or returns field z of a ResourceHolder2 (any other kind).
 */
package unnamed;

public final class ProviderSupplier implements Provider {
    public final int kind;
    public final Object target;

    public ProviderSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Class cls = (Class) this.target;
                try {
                    return cls.getConstructor((Class[]) null).newInstance((Object[]) null);
                } catch (Exception e) {
                    // Every reflective failure, such as a missing public no-arg constructor, is
                    // wrapped in IllegalStateException; kind 0 builds a fresh object on each call.
                    throw new IllegalStateException(e);
                }
            default:
                return ((ResourceHolder2) this.target).z;
        }
    }
}

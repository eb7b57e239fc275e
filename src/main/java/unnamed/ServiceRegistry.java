/*
 * Looks up objects by TypeKey through providers; the class-based methods wrap the class with
 * TypeKey.of first. resolve returns null when findProvider has none, while getAll calls
 * getProvider without a null check and casts its result to a Set.
 */
package unnamed;

import java.util.Set;

public interface ServiceRegistry {
    default Object getInstance(Class c) {
        return this.resolve(TypeKey.of(c));
    }

    LazySingleton findBinding(TypeKey key);

    ModelManagerProvider findProvider(TypeKey key);

    ModelManagerProvider getProvider(TypeKey key);

    default Object resolve(TypeKey typeKey) {
        Object object;
        ModelManagerProvider provider = this.findProvider(typeKey);
        if (provider == null) {
            object = null;
        } else {
            object = provider.get();
        }
        return object;
    }

    default Set getAll(TypeKey typeKey) {
        return (Set) this.getProvider(typeKey).get();
    }

    default ModelManagerProvider getProviderFor(Class c) {
        return this.findProvider(TypeKey.of(c));
    }
}

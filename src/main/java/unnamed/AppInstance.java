/*
 * Lazily creates one process-wide AppInstance holding a CacheStore, using double-checked locking
 * on a volatile field.
 */
package unnamed;

public final class AppInstance extends AppInstanceBase {
    public final CacheStore cache;

    public static final Executor2 EMPTY_CACHE =
            new Executor2(0);

    public static volatile AppInstance instance;

    public static AppInstance getInstance() {
        if (instance != null) {
            return instance;
        }
        // Rechecks under the class lock, so two threads that both pass the first check still
        // create only one instance.
        synchronized (AppInstance.class) {
            if (instance == null) {
                instance = new AppInstance();
            }
        }
        return instance;
    }

    public AppInstance() {
        cache = new CacheStore();
    }
}

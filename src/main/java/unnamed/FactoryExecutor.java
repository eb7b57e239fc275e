/*
 * Final subclass that only passes the given ThreadFactory to FactoryBackedExecutor.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class FactoryExecutor extends FactoryBackedExecutor {
    public FactoryExecutor(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}

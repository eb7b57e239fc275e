/*
 * ThreadFactory that gives each Runnable its own new WorkerThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable){
        return new WorkerThread(runnable);
    }
}

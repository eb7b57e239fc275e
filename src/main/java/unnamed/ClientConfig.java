/*
 * Holds client settings built from an Android Context. The constructor creates four TaskExecutors
 * numbered 0 to 3 and records the looper of the constructing thread. It also builds a
 * BackoffPolicy from two durations converted by BundleUtil. The remaining fields are fixed
 * defaults, and only consumed can change after construction.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientConfig
{
    public final Context context;
    public final TaskExecutor firstExecutor;
    public final TaskExecutor secondExecutor;
    public final TaskExecutor thirdExecutor;
    public final TaskExecutor fourthExecutor;
    public final Looper looper;
    public final ThreadStrategy threadStrategy = ThreadStrategy.DEFAULT;

    public final BackoffPolicy backoffPolicy;

    public final long shortTimeout = 500L;
    public final long longTimeout = 2000L;

    public final RetryPolicy retryPolicy = RetryPolicy.DEFAULT;
    public final int mode = 1;
    public final boolean enabled = true;
    public final LogSink logSink;
    public final boolean secondaryEnabled = true;
    public final String name = "";
    public final int priority = -1000;
    public boolean consumed;

    public ClientConfig(Context context) {
        firstExecutor = new TaskExecutor(context, 0);
        secondExecutor = new TaskExecutor(context, 1);
        thirdExecutor = new TaskExecutor(context, 2);
        fourthExecutor = new TaskExecutor(context, 3);
        // Throws NullPointerException for a null context. By this point the four executors have
        // already received that context.
        context.getClass();
        this.context = context;
        int apiLevel = BundleUtil.apiLevel;
        // Use the calling thread's looper, falling back to the main looper.
        Looper currentLooper = Looper.myLooper();
        looper = currentLooper == null ? Looper.getMainLooper() : currentLooper;
        // Both bounds pass through BundleUtil.convertDuration, from 20 and 500 before conversion.
        backoffPolicy = new BackoffPolicy(BundleUtil.convertDuration(20L), BundleUtil.convertDuration(500L));
        logSink = LogSink.NO_OP;
    }
}

/*
 * Delivers an upstream's completion or error to a downstream observer on a scheduler rather than
 * on the calling thread. The object is itself the AtomicReference that holds the current
 * disposable: first the upstream subscription, then the scheduled task that replaces it when a
 * terminal event arrives. run, executed by the scheduler, sends the stored error if there is one
 * and completion otherwise.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ErrorDelayObserver extends AtomicReference implements Observer, Disposable, Runnable {
    private static final long serialVersionUID = 8571289934935992137L;
    public final AtomicReference downstream;
    public Throwable error;
    public final Scheduler scheduler;

    public ErrorDelayObserver(Observer downstream, Scheduler scheduler) {
        // The observer is cast to AtomicReference, so it must be one.
        this.downstream = (AtomicReference) downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce admits only the first subscription. This object, not the upstream, is passed
        // downstream, so a downstream dispose reaches whichever disposable is current.
        if (DisposableUtil.setOnce(this, disposable)) {
            ((Observer) this.downstream).onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        DisposableUtil.dispose(this);
    }

    @Override
    public final void onComplete() {
        Scheduler scheduler = this.scheduler;
        scheduler.getClass();
        TimeUnit unit = TimeUnit.NANOSECONDS;
        DisposableUtil.replace(this, scheduler.schedule(this));
    }

    @Override
    public final void onError(Throwable e) {
        this.error = e;
        Scheduler scheduler = this.scheduler;
        scheduler.getClass();
        TimeUnit unit = TimeUnit.NANOSECONDS;
        DisposableUtil.replace(this, scheduler.schedule(this));
    }

    @Override
    public final void run() {
        Throwable error = this.error;
        AtomicReference downstream = this.downstream;
        if (error != null) {
            this.error = null;
            ((Observer) downstream).onError(error);
        } else {
            ((Observer) downstream).onComplete();
        }
    }
}

/*
 * Base for a transfer source that keeps its listeners and passes start, byte-count and end events
 * to them. Each listener is cast to TransferStats and updated under its own monitor, but only when
 * countsBytes is true. Calls must go transferStarted, then any number of bytesTransferred, then
 * transferEnded, because dataSpec is set at the start and cleared at the end.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class TransferTracker implements TransferSource {
    public final ArrayList listeners = new ArrayList(1);
    public final boolean countsBytes;
    /**
     * listenerCount tracks how many listeners were added and bounds every event loop.
     */
    public int listenerCount;
    public DataSpec dataSpec;

    public TransferTracker(boolean countsBytes) {
        this.countsBytes = countsBytes;
    }

    @Override
    public final void addListener(TransferListener listener) {
        listener.getClass();
        // Duplicate listeners, by equals, are ignored; a null listener throws NullPointerException
        // at getClass().
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            this.listenerCount++;
        }
    }

    public final void bytesTransferred(int bytesTransferred) {
        DataSpec dataSpec = this.dataSpec;
        int utilValue = uu4.a;
        for (int i = 0; i < this.listenerCount; i++) {
            // Every listener must be a TransferStats, or the cast throws ClassCastException.
            TransferListener onBytesTransferred = (TransferListener) this.listeners.get(i);
            boolean countsBytes = this.countsBytes;
            TransferStats bandwidthMeter2 = (TransferStats) onBytesTransferred;
            synchronized (bandwidthMeter2) {
                LogTag logTag = TransferStats.n;
                if (countsBytes) {
                    int flags = dataSpec.i;
                    // h gathers the bytes seen since the last sample.
                    bandwidthMeter2.h += (long) bytesTransferred;
                }
            }
        }
    }

    public final void transferEnded() {
        DataSpec dataSpec = this.dataSpec;
        int utilValue = uu4.a;
        for (int i = 0; i < this.listenerCount; i++) {
            TransferListener onTransferEnd = (TransferListener) this.listeners.get(i);
            boolean countsBytes = this.countsBytes;
            TransferStats bandwidthMeter2 = (TransferStats) onTransferEnd;
            synchronized (bandwidthMeter2) {
                LogTag logTag = TransferStats.n;
                if (countsBytes) {
                    int flags = dataSpec.i;
                    // f counts the transfers in progress, so ending without a matching start fails
                    // this check.
                    Assertions.checkState(bandwidthMeter2.f > 0);
                    bandwidthMeter2.c.getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Elapsed time is measured from g. E.g. h 100000 bytes over 500 ms passes
                    // sqrt(100000) ≈ 316 and 100000*8000/500 = 1,600,000 (bytes per ms times 8000
                    // is bits per second) to e.a.
                    int elapsedMs = (int) (elapsedRealtime - bandwidthMeter2.g);
                    bandwidthMeter2.i += (long) elapsedMs;
                    bandwidthMeter2.j += bandwidthMeter2.h;
                    // When no time has passed, no sample is taken, and h and g stay as they are,
                    // so those bytes count toward the next sample.
                    if (elapsedMs > 0) {
                        bandwidthMeter2.e.a((int) Math.sqrt((double) bandwidthMeter2.h), (((float) bandwidthMeter2.h) * 8000.0f) / ((float) elapsedMs));
                        // k is refreshed from e.b() only after 2000 ms or 524288 bytes in total
                        // have been seen.
                        if (bandwidthMeter2.i >= 2000 || bandwidthMeter2.j >= 524288) {
                            bandwidthMeter2.k = (long) bandwidthMeter2.e.b();
                        }
                        bandwidthMeter2.b(elapsedMs, bandwidthMeter2.h, bandwidthMeter2.k);
                        bandwidthMeter2.g = elapsedRealtime;
                        bandwidthMeter2.h = 0;
                    }
                    // f is reduced even when no sample was taken.
                    bandwidthMeter2.f--;
                }
            }
        }
        this.dataSpec = null;
    }

    /**
     * Only checks that each listener is non-null; no state changes.
     */
    public final void transferInitializing() {
        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferListener) this.listeners.get(i)).getClass();
        }
    }

    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < this.listenerCount; i++) {
            TransferListener onTransferStart = (TransferListener) this.listeners.get(i);
            boolean countsBytes = this.countsBytes;
            TransferStats bandwidthMeter2 = (TransferStats) onTransferStart;
            synchronized (bandwidthMeter2) {
                LogTag logTag = TransferStats.n;
                if (countsBytes) {
                    int flags = dataSpec.i;
                    // g is set only when f goes from 0 to 1, so overlapping transfers share one
                    // sample window.
                    if (bandwidthMeter2.f == 0) {
                        bandwidthMeter2.c.getClass();
                        bandwidthMeter2.g = SystemClock.elapsedRealtime();
                    }
                    bandwidthMeter2.f++;
                }
            }
        }
    }
}

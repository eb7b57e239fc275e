/*
 * Moves MediaCodec input-side calls onto a dedicated handler thread: each queue or parameter call
 * first checks for a stored error, then fills a pooled holder and posts a message to the handler.
 * start has to run before any queue call, because it starts the thread and creates the handler;
 * flush and shutdown act only once started. Holders come from a static pool shared by every
 * instance.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class MediaCodecAsyncAdapter implements InputBufferQueue {
    /**
     * Recycled holders shared across instances; access is synchronized on the deque itself.
     */
    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object poolLock = new Object();
    public CallbackHandler handler;
    public boolean started;
    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    public final Latch conditionVariable;
    /**
     * Starts empty; getAndSet in maybeThrowError makes each stored error surface only once.
     */
    public final AtomicReference pendingError;

    public MediaCodecAsyncAdapter(MediaCodec codec, HandlerThread handlerThread) {
        Latch latch = new Latch();
        this.codec = codec;
        this.handlerThread = handlerThread;
        this.conditionVariable = latch;
        this.pendingError = new AtomicReference();
    }

    /**
     * Returns the first pooled holder, or a new one when the pool is empty; callers then overwrite
     * index, offset, time and flags.
     */
    public static QueuedBuffer obtainHolder() {
        ArrayDeque arrayDeque = pool;
        synchronized (arrayDeque) {
            if (!arrayDeque.isEmpty()) {
                return (QueuedBuffer) arrayDeque.removeFirst();
            }
            return new QueuedBuffer();
        }
    }

    @Override // unnamed.InputBufferQueue
    public final void maybeThrowError() {
        // The atomic swap clears the error so that concurrent callers cannot both throw it.
        RuntimeException runtimeException = (RuntimeException) this.pendingError.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }

    @Override // unnamed.InputBufferQueue
    public final void queueSecureInputBuffer(int index, SampleCryptoData cryptoData, long timeUs, int flags) {
        maybeThrowError();
        QueuedBuffer buffer = obtainHolder();
        buffer.index = index;
        buffer.offset = 0;
        buffer.timeUs = timeUs;
        buffer.flags = flags;
        MediaCodec.CryptoInfo cryptoInfo = buffer.cryptoInfo;
        cryptoInfo.numSubSamples = cryptoData.subSampleCount;
        // Reuse the existing arrays when they are large enough
        int[] clearCounts = cryptoData.clearByteCounts;
        int[] numBytesOfClearData = cryptoInfo.numBytesOfClearData;
        // Holder arrays are reused when long enough: a 16-entry holder array takes an 8-entry
        // source by copying into its first 8 slots, while a 4-entry one is replaced by a fresh
        // copy.
        if (clearCounts != null) {
            if (numBytesOfClearData != null && numBytesOfClearData.length >= clearCounts.length) {
                System.arraycopy(clearCounts, 0, numBytesOfClearData, 0, clearCounts.length);
            } else {
                numBytesOfClearData = Arrays.copyOf(clearCounts, clearCounts.length);
            }
        }
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        int[] encryptedCounts = cryptoData.encryptedByteCounts;
        int[] numBytesOfEncryptedData = cryptoInfo.numBytesOfEncryptedData;
        if (encryptedCounts != null) {
            if (numBytesOfEncryptedData != null && numBytesOfEncryptedData.length >= encryptedCounts.length) {
                System.arraycopy(encryptedCounts, 0, numBytesOfEncryptedData, 0, encryptedCounts.length);
            } else {
                numBytesOfEncryptedData = Arrays.copyOf(encryptedCounts, encryptedCounts.length);
            }
        }
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        byte[] sourceKey = cryptoData.key;
        byte[] key = cryptoInfo.key;
        if (sourceKey != null) {
            if (key != null && key.length >= sourceKey.length) {
                System.arraycopy(sourceKey, 0, key, 0, sourceKey.length);
            } else {
                key = Arrays.copyOf(sourceKey, sourceKey.length);
            }
        }
        // getClass throws NullPointerException when neither the source nor the holder supplied a
        // key; the iv below gets the same check.
        key.getClass();
        cryptoInfo.key = key;
        byte[] sourceIv = cryptoData.iv;
        byte[] iv = cryptoInfo.iv;
        if (sourceIv != null) {
            if (iv != null && iv.length >= sourceIv.length) {
                System.arraycopy(sourceIv, 0, iv, 0, sourceIv.length);
            } else {
                iv = Arrays.copyOf(sourceIv, sourceIv.length);
            }
        }
        iv.getClass();
        cryptoInfo.iv = iv;
        cryptoInfo.mode = cryptoData.mode;
        // The encryption pattern is set only when uu4.a is at least 24.
        if (uu4.a >= 24) {
            cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoData.encryptedBlocks, cryptoData.skippedBlocks));
        }
        // Message 2 carries secure buffers, 1 plain buffers, 3 a flush and 4 a parameter Bundle.
        this.handler.obtainMessage(2, buffer).sendToTarget();
    }

    @Override // unnamed.InputBufferQueue
    public final void setParameters(Bundle bundle) {
        maybeThrowError();
        Handler targetHandler = this.handler;
        int sdkInt = uu4.a;
        targetHandler.obtainMessage(4, bundle).sendToTarget();
    }

    @Override // unnamed.InputBufferQueue
    public final void queueInputBuffer(int index, int offset, int flags, long timeUs) {
        maybeThrowError();
        QueuedBuffer buffer = obtainHolder();
        buffer.index = index;
        buffer.offset = offset;
        buffer.timeUs = timeUs;
        buffer.flags = flags;
        Handler targetHandler = this.handler;
        int sdkInt = uu4.a;
        targetHandler.obtainMessage(1, buffer).sendToTarget();
    }

    @Override // unnamed.InputBufferQueue
    public final void flush() {
        if (this.started) {
            try {
                Handler targetHandler = this.handler;
                targetHandler.getClass();
                // Drops every pending message, including buffers not yet handed on, before posting
                // the flush.
                targetHandler.removeCallbacksAndMessages(null);
                Latch latch = this.conditionVariable;
                // Reset before posting message 3 so that a release left over from an earlier flush
                // cannot end this wait early.
                latch.reset();
                Handler flushHandler = this.handler;
                flushHandler.getClass();
                flushHandler.obtainMessage(3).sendToTarget();
                // Block until the handler thread has processed the flush
                synchronized (latch) {
                    // The loop covers spurious wakeups and exits only once released is true.
                    while (!latch.released) {
                        latch.wait();
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag before turning the interruption into
                // IllegalStateException.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    @Override // unnamed.InputBufferQueue
    public final void shutdown() {
        if (this.started) {
            // Flush first so that the handler thread is idle before its looper quits.
            flush();
            this.handlerThread.quit();
        }
        this.started = false;
    }

    @Override // unnamed.InputBufferQueue
    public final void start() {
        if (this.started) {
            return;
        }
        HandlerThread handlerThread = this.handlerThread;
        // Guarded by started, because a Thread can be started only once.
        handlerThread.start();
        this.handler = new CallbackHandler(this, handlerThread.getLooper(), 1);
        this.started = true;
    }
}

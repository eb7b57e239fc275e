/*
 * Bundles up to five arguments and a kind code into one Runnable, so that different deferred
 * actions can be handed to executors or handlers through a single class. Kind 0 releases an audio
 * track, notifies a listener on its handler, signals completion and updates the shared release
 * executor's bookkeeping. Every other kind casts the five arguments to the types it expects and
 * forwards them to a static helper of an SDK class.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.security.OidcSecurityUtil
import com.ironsource.vb
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest

import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.internal.Ref

// Runnable that performs one of several deferred calls, chosen by kind
class DeferredCall(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 1 through 4 each map to one static call, and any kind above 4 or below 0 falls to
        // the final LevelPlay initialisation branch.
        when (kind) {
            0 -> {
                val track = first as AudioTrack?
                val listener = second as ReleaseListener?
                val handler = third as Handler?
                val config = fourth as TrackConfig?
                val signal = fifth as CompletionSignal?
                try {
                    // The finally block below runs even if flush or release throws, so the signal
                    // and the pending count are still handled.
                    track!!.flush()
                    track.release()
                } finally {
                    // Notify the listener on its handler while that thread is still running
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        // Posting runs the listener callback on the handler's own thread rather
                        // than on this worker thread.
                        handler.post(DeferredTask(22, listener, config))
                    }
                    // Wakes whoever waits on this release, and it runs even when the listener was
                    // skipped.
                    signal!!.signal()
                    // Shut the shared release executor down once no release is pending
                    synchronized(AudioOutput.releaseLock) {
                        // Pre-decrement under the lock: with two releases pending, the first
                        // leaves 1 and keeps the executor, the second reaches 0 and shuts it down,
                        // and nulling the field drops the reference to the stopped executor.
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }
            1 -> MediationServiceImpl.e(
                first as MediationServiceImpl, second as com.applovin.impl.c3,
                third as com.applovin.impl.mediation.h, fourth as Activity,
                fifth as com.applovin.impl.mediation.ads.a.a
            )
            2 -> OidcSecurityUtil.a(
                first as URL, second as Ref.ObjectRef<String>, third as String,
                fourth as ReentrantLock, fifth as Condition
            )
            3 -> com.applovin.impl.e1.i(
                first as com.applovin.impl.e1, second as View, third as FrameLayout,
                fourth as ViewTreeObserver, fifth as LayoutCallback
            )
            4 -> com.applovin.impl.n2.a(
                first as com.applovin.impl.n2, second as AdShowListener, third as AppLovinAd,
                fourth as ViewGroup, fifth as Activity
            )
            else -> vb.a.c(
                first as LevelPlayInitRequest, second as com.ironsource.le, third as Context,
                fourth as com.ironsource.l5, fifth as LevelPlayInitListener
            )
        }
    }
}

/*
 * A single-owner slot whose whole state is one atomic reference: null when free, the PENDING
 * marker once claimed, and a suspended continuation while acquire waits. tryAcquire claims a free
 * slot, release clears it and returns an empty continuation array, and acquire suspends until the
 * slot stops holding PENDING.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SemaphoreLike : FlowSlot<StateHolderFlow>() {
    val owner: AtomicReference<Any?> = AtomicReference<Any?>(null)

    override fun tryAcquire(m: StateHolderFlow): Boolean {
        val owner: AtomicReference<Any?> = this.owner
        if (owner.get() != null) {
            return false
        }
        // Claiming stores the PENDING marker so that acquire can later swap its continuation into
        // the slot.
        owner.set(CoroutineUtils.PENDING)
        return true
    }

    override fun release(m: StateHolderFlow): Array<Continuation<Unit>?> {
        owner.set(null)
        return EmptyArrays.continuations
    }

    suspend fun acquire() {
        suspendCancellableCoroutine<Unit> { continuation ->
            while (true) {
                // While the slot still holds PENDING, the continuation is parked there and the
                // caller stays suspended.
                if (this.owner.compareAndSet(CoroutineUtils.PENDING, continuation)) {
                    break
                }

                // The state changed meanwhile, so resume right away
                if (this.owner.get() !== CoroutineUtils.PENDING) {
                    // Any value other than PENDING, including null after release, resumes the
                    // caller without parking it.
                    continuation.resume(Unit)
                    break
                }
            }
        }
    }
}

/*
 * Base for a node attached to an l62 job, whose d() detaches it using compare-and-set retry loops
 * instead of locks. Subclasses supply isReady and onFailure. job is lateinit, so it must be
 * assigned before d(), parent or toString run.
 */
package unnamed

abstract class ChildJobNode : oj2(), cw0, jx1 {
    lateinit var job: l62

    abstract fun isReady(): Boolean

    abstract fun onFailure(e: Throwable)

    override val isActive: Boolean get() = true
    override fun a(): p33? = null

    // Removes this node from the job's state, or unlinks it from the job's node list
    override fun d() {
        val jobSupport = job
        while (true) {
            val state = l62.a.get(jobSupport)
            if (state !is ChildJobNode) {
                if (state is jx1 && state.a() != null) {
                    // Mark this node as removed by swapping its next pointer
                    while (true) {
                        val next = oj2.a.get(this)
                        if (next is wr3) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as oj2
                        // The wr3 wrapper for nextNode is created once and cached in its c field,
                        // so later calls reuse the same instance.
                        var removed = oj2.c.get(nextNode) as wr3?
                        if (removed == null) {
                            removed = wr3(nextNode)
                            oj2.c.set(nextNode, removed)
                        }
                        do {
                            if (oj2.a.compareAndSet(this, next, removed)) {
                                nextNode.e()
                                return
                            }
                        } while (oj2.a.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) {
                return
            }
            // Here the job's state is this very node, so it is swapped for qg0.n; the swap retries
            // only while the state still holds this node, otherwise the outer loop rereads the
            // state.
            val empty = qg0.n
            do {
                if (l62.a.compareAndSet(jobSupport, state, empty)) {
                    return
                }
            } while (l62.a.get(jobSupport) === state)
        }
    }

    open val parent: x52
        get() = job

    override fun toString(): String = "${this::class.java.simpleName}@${jm0.y(this)}[job@${jm0.y(job)}]"
}

/*
 * A three-argument function reference, shared as INSTANCE, whose invoke casts its first argument
 * to AwaitableJob and rejects any non-null second argument. It then reads the job's state through
 * stateUpdater, starts the job, attaches an AwaitCompletionHandler, and ends by throwing.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class AwaitInternalRegFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), TernaryFunction {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val j = p0 as AwaitableJob
        if (p1 != null) {
            throw ClassCastException()
        }
        var state: Any?
        do {
            state = AwaitableJob.stateUpdater.get(j)
            if (state !is IncompleteState) {
                throw NullPointerException()
            }
        } while (j.startInternal(state) < 0)
        JobHandles.attach(j, AwaitCompletionHandler(j))
        throw NullPointerException()
    }

    companion object {
        @JvmField
        val INSTANCE = AwaitInternalRegFunction(
            3, AwaitableJob::class.java, "onAwaitInternalRegFunc",
            "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}

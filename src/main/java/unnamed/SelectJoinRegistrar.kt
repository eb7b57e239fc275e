/*
 * A function-reference object for registerSelectForOnJoin on CoroutineJob, exposed as one shared
 * instance. When invoked, it casts the first argument to a job, rejects any non-null second
 * argument, and loops while the job state is incomplete, trying to start the job and attaching a
 * JoinCompletionHandler when that succeeds.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class SelectJoinRegistrar(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), ThreeArgFunction {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val job = p1 as CoroutineJob
        // only a null select instance passes the cast
        if (p2 != null) {
            throw ClassCastException()
        }
        // Each pass re-reads the state: a non-incomplete state leaves the loop, a tryStart result
        // of 0 or more attaches the handler, and a negative result retries with a fresh read.
        while (true) {
            val state = CoroutineJob.stateUpdater.get(job)
            if (state !is IncompleteState) {
                break
            }
            if (job.tryStart(state) >= 0) {
                JobHandles.attach(job, JoinCompletionHandler())
                throw NullPointerException()
            }
        }
        throw NullPointerException()
    }

    companion object {
        @JvmField
        val instance = SelectJoinRegistrar(
            3, CoroutineJob::class.java, "registerSelectForOnJoin",
            "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
        )
    }
}

/*
 * Resumable state machines for three suspending bodies that work on a shared ChannelContext.
 * invoke builds a fresh instance with the same caseIndex and runs it from label 0. Each suspending
 * step sets label before the call, so that on resume invokeSuspend skips ahead to the next step.
 * Case 0 calls refresh once. Case 1 waits on the ready gate and then collects buffered data-source
 * updates. Case 2 returns early on an ErrorState, otherwise initialises and then loads. In case 2,
 * failures from initialisation become ReadFailureState(e, -1).
 */
package unnamed

/**
 * Suspend lambda bodies run for [ChannelContext]; [caseIndex] selects which body runs
 * and [label] holds the resume point.
 */
class SuspendCollectLambda(
    @JvmField val owner: ChannelContext,
    completion: CoroutineContinuation?,
    @JvmField val caseIndex: Int
) :
    SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {
    /**
     * Label 0 is the entry point. Any label a case does not expect raises the resume-before-invoke
     * error.
     */
    @JvmField
    var label = 0

    /**
     * The value argument is ignored; only owner, completion and caseIndex carry over.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation =
        when (caseIndex) {
            0 -> SuspendCollectLambda(owner, completion, 0)
            1 -> SuspendCollectLambda(owner, completion, 1)
            else -> SuspendCollectLambda(owner, completion, 2)
        }

    /**
     * p2 must be the continuation, and the new instance starts immediately with Unit as its
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as CoroutineContinuation) as SuspendCollectLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        this.label = 1
                        // label is already 1, so a resume after suspension only checks result and
                        // then returns Unit.
                        if (ChannelContext.refresh(owner, this) === coroutineSuspended)
                            return coroutineSuspended
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }

            1 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val readyGate = owner.readyGate
                        this.label = 1
                        // If the gate is already open, execution falls straight through to the
                        // collection below.
                        if ((readyGate.signal as ReadySignal).await(this) === coroutineSuspended)
                            return coroutineSuspended
                    }

                    // After the gate resumes, the label 1 arm only checks the result and falls
                    // through to start collecting.
                    1 -> ResultChecks.throwOnFailure(result)
                    // Label 2 means collection has finished, so the result is checked and Unit
                    // returned.
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                val flow = FlowBuffering.buffer(owner.dataSource().updates(), -1)
                this.label = 2
                // Each emitted update is handed to a LambdaCollector built with owner and 0.
                if (flow.collect(LambdaCollector(owner, 0), this) === coroutineSuspended)
                    return coroutineSuspended
            }

            else -> {
                val state = owner.state
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // A state that is already an ErrorState is returned as-is, and
                        // initialisation is skipped.
                        if (state.current() is ErrorState)
                            return state.current()
                        try {
                            this.label = 1
                            val initResult = owner.initialize(this)
                            if (initResult === coroutineSuspended)
                                return coroutineSuspended
                        } catch (e: Throwable) {
                            // A throw from initialize before it suspends becomes ReadFailureState
                            // with -1.
                            return ReadFailureState(e, -1)
                        }
                    }

                    1 -> {
                        try {
                            // A failure delivered on resume is converted the same way, so both
                            // paths yield ReadFailureState(e, -1).
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            return ReadFailureState(e, -1)
                        }
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        // Label 2 is the resume from load, whose result becomes this body's
                        // result.
                        return result
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                this.label = 2
                // load is called with false. Its value is returned directly, or
                // COROUTINE_SUSPENDED is passed up.
                return ChannelContext.load(owner, false, this)
            }
        }
        return Unit
    }
}

package unnamed

class CoroutineBlockRunner(
    completion: CoroutineContinuation,
    @JvmField val receiver: CoroutineContinuation,
    @JvmField val block: Function2<*, *, *>
) : RestrictedContinuationBase(completion) {

    @JvmField
    var label: Int = 0

    /**
     * Label 0 starts the block; label 1 returns its resumed result; any further resume throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                // Advanced before invoking so a suspended block resumes into label 1.
                label = 1
                ResultUtils.throwOnFailure(result)
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Any?, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                ResultUtils.throwOnFailure(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

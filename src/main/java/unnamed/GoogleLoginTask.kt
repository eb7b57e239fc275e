package unnamed

import com.talsania.aiassistant.datas.models.ReqLoginGoogle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Sends the Google login request through the repository (TaskSuspendLambda kind 0 launches it). */
class GoogleLoginTask(
    private val viewModel: ChatRepository,
    private val request: ReqLoginGoogle,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>?) -> Any? {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Any?> =
        GoogleLoginTask(viewModel, request, completion as Continuation<Any?>?)

    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? =
        (create(p1, p2) as GoogleLoginTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                label = 1
                val outcome = suspend { viewModel.loginWithGoogle(request) }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

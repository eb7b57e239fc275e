package unnamed

import com.talsania.aiassistant.utils.thirdpartylogin.LinkedInAuthorizationActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The LinkedIn step after the access token (SuspendTask runs it on the IO dispatcher): the profile
 * and email requests run side by side (linkedInAuthTokenCoroutine), and the result is the profile
 * with the email filled in, or null when there is no profile.
 */
class FetchProfileTask(
    @JvmField val accessToken: String,
    @JvmField val activity: LinkedInAuthorizationActivity,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /** The scope the requests run in: the lambda's receiver, set by create. */
    @JvmField
    var scope: CoroutineScope? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> =
        FetchProfileTask(accessToken, activity, completion).also { it.scope = value as CoroutineScope? }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>?) as FetchProfileTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val fetched = when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                label = 1
                val outcome = suspend { activity.linkedInAuthTokenCoroutine(accessToken, scope!!) }
                    .startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) return outcome
                outcome
            }

            1 -> {
                CoroutineResults.throwOnFailure(result)
                result
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } as LinkedInCredential
        // token holds the email request's result.
        return fetched.profile?.copy(email = fetched.token as String? ?: "")
    }
}

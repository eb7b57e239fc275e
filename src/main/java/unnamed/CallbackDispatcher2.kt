/*
 * Dispatches a two-argument callback to a handler chosen by kind. Each branch casts owner and both
 * arguments to the types it needs, so a mismatch throws ClassCastException. Kind 0 feeds the
 * owner's writer. Kinds 1 and 2 forward a prompt flag to MainViewModel. Kind 3 checks one
 * coroutine context element against a collector's context. Other kinds delegate to Ua.a or V5.a.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.fragments.PromtsFragment
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment
import com.inmobi.media.Ua
import com.inmobi.media.V5
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class CallbackDispatcher2(val owner: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val billingHelper2 = owner as BillingHelper2
                val booleanValue = p1 as Boolean
                val str = p2 as String?
                val mkvWriter = billingHelper2.writer
                // A null key falls back to the configured default key; with no writer set nothing
                // happens.
                mkvWriter?.onResult(str ?: billingHelper2.config().defaults.key, booleanValue)
                return Unit
            }
            1 -> {
                val booleanValue2 = p1 as Boolean
                val data = p2 as ResCategory.Templates
                val chatViewModel = (owner as MainPromtFragment).getViewModel() as MainViewModel
                chatViewModel.likePrompt(data.category_id, data.prompt_id, booleanValue2)
                return Unit
            }
            2 -> {
                val booleanValue3 = p1 as Boolean
                val data2 = p2 as ResCategory.Templates
                // Identical to kind 1 apart from the owner's fragment type.
                val chatViewModel2 = (owner as PromtsFragment).getViewModel() as MainViewModel
                chatViewModel2.likePrompt(data2.category_id, data2.prompt_id, booleanValue3)
                return Unit
            }
            3 -> {
                val safeCollector = owner as SafeCollector<*>
                // p1 is the running count and p2 the element being checked; the element is looked
                // up by its key in the collector's context.
                var intValue = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val element2 = safeCollector.collectContext[key]
                // For the Job key, the emitting job may sit under scoped coroutines. The walk
                // stops at the collector's job, at a job that is not a scope coroutine, or at
                // null, and ending anywhere but the collector's job throws.
                if (key === Job) {
                    val job = element2 as Job?
                    var job2: Job? = element as Job
                    // walk up through scoped coroutines until the collecting job is reached
                    while (job2 != null && job2 !== job && Class.forName("kotlinx.coroutines.internal.ScopeCoroutine").isInstance(job2)) {
                        job2 = job2.parent
                    }
                    if (job2 !== job) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job2 + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString())
                    }
                    if (job != null) {
                        intValue++
                    }
                } else if (element !== element2) {
                    // A differing element drops the count to Int.MIN_VALUE, far below any count of
                    // matches, while equal elements add one; e.g. two matching elements from 0
                    // give 2.
                    intValue = Int.MIN_VALUE
                } else {
                    intValue++
                }
                return intValue
            }
            4 -> return Ua.a(owner as Ua, p1 as String, p2 as Map<String, String>)
            else -> return V5.a(owner as V5, p1 as String, p2 as Map<String, String>)
        }
    }
}

package unnamed

import android.os.Bundle
import org.koin.androidx.scope.RetainedScopeActivity

// Supplies the activity's ViewModel factory, store or creation extras, chosen by kind
class RetainedScopeViewModelLambda(
    private val activity: RetainedScopeActivity,
    private val kind: Int
) : () -> Any {
    /**
     * Any kind other than 0 or 1, including negatives, yields the creation extras. The served
     * lifecycle 2.3.1 has no CreationExtras; the activity's default arguments, its intent extras
     * (an empty bundle when it has none), stand for them.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.intent?.extras ?: Bundle()
    }
}

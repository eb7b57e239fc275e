/*
 * Returns a fragment's default view-model creation extras for kind 0, or its default view-model
 * provider factory for any other kind.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentDefaultsLambda(
    private val fragment: Fragment,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.defaultViewModelCreationExtras
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}

/*
 * Listens for an animator's end on a fragment view, ends the container's view transition and then
 * calls into the operation and effect objects. It logs under the FragmentManager tag.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import android.view.View
import android.view.ViewGroup

class TransitionAnimationEndListener(
    val container: ViewGroup,
    val view: View,
    val isPop: Boolean,
    val operation: androidx.fragment.app.d0,
    val effect: androidx.fragment.app.e
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(anim: Animator) {
        // Balances an earlier startViewTransition so the container can finally detach the view.
        container.endViewTransition(view)
        if ((isPop || operation.a == OperationState.GONE)) {
            operation.a.b(view, container)
        }
        effect.c.a.c(effect)
        // Only logs when verbose logging is enabled for the FragmentManager tag.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v(
                "FragmentManager",
                java.lang.StringBuilder().append("Animator from operation ").append(operation)
                    .append(" has ended.").toString()
            )
        }
    }
}

/*
 * Routes one Animator's events to a target whose type depends on kind: 0 resets an action bar
 * overlay, 1 relays to a holder's listeners, 2 runs an end action, and any other value ends a
 * canceller. The target is cast for each kind and dereferenced with !!, so a null target or one of
 * the wrong type throws.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.widget.ActionBarOverlayLayout

class AnimatorListener(private val target: Any?, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> {
                // Cancel and end run the same reset for kind 0, so either way the overlay no
                // longer treats the animator as running.
                val captured = this@AnimatorListener.target as ActionBarOverlayLayout?
                captured!!.mCurrentActionBarTopAnimator = null
                captured.mAnimatingForFling = false
            }

            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            1 -> {
                val captured = this@AnimatorListener.target as AnimationHolder?
                val listeners = ArrayList<AnimationListener>(captured!!.listeners)
                for (i in listeners) {
                    i.onAnimationEnd(captured)
                }
            }

            2 -> {
                super.onAnimationEnd(animation)
                val action = this@AnimatorListener.target as EndAction?
                action!!.invoke()
            }

            0 -> {
                val captured = this@AnimatorListener.target as ActionBarOverlayLayout?
                captured!!.mCurrentActionBarTopAnimator = null
                captured.mAnimatingForFling = false
            }

            else -> {
                val captured = this@AnimatorListener.target as AnimationCanceller?
                captured!!.end()
                // Detaches itself after ending the canceller, so later runs of the same animator
                // don't call end() again.
                animation.removeListener(this@AnimatorListener)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> {
                val captured = this@AnimatorListener.target as AnimationHolder?
                val listeners = ArrayList<AnimationListener>(captured!!.listeners)
                for (i in listeners) {
                    i.onAnimationStart(captured)
                }
            }

            else -> super.onAnimationStart(animation)
        }
    }
}

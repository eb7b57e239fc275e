package unnamed

import android.view.ViewGroup
import androidx.transition.TransitionManager

/** Starts a transition that animates the next layout change of a scene root. */
object TransitionStarter {
    fun beginDelayed(sceneRoot: ViewGroup, transition: ViewTransition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
    }
}

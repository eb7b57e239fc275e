package unnamed

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * A transition that can be seeked: its running [mAnimators] are set to a play time, and its
 * listeners are told of [TransitionNotifications]. A clone made to run keeps its origin in
 * [mCloneParent], which is told too.
 */
open class SeekableTransition(private val totalDurationMillis: Long) {
    val mAnimators = ArrayList<Animator>()
    var mCloneParent: SeekableTransition? = null
    val listeners = ArrayList<(TransitionNotifications, Boolean) -> Unit>()

    fun getTotalDurationMillis(): Long = totalDurationMillis

    /** Puts every animator at [playTime] ms, clamped to its length; a negative time is the start. */
    open fun setCurrentPlayTimeMillis(playTime: Long, lastPlayTime: Long) {
        for (animator in mAnimators) {
            if (animator is ValueAnimator) {
                animator.currentPlayTime = playTime.coerceIn(0L, animator.totalDuration.coerceAtLeast(0L))
            }
        }
    }

    fun notifyListeners(notification: TransitionNotifications, isReverse: Boolean) {
        for (listener in ArrayList(listeners)) listener(notification, isReverse)
    }
}

/** Transitions run together: seeking the group seeks every member. */
class TransitionGroup(totalDurationMillis: Long) : SeekableTransition(totalDurationMillis) {
    val transitions = ArrayList<SeekableTransition>()

    fun getTransitionAt(index: Int): SeekableTransition = transitions[index]

    override fun setCurrentPlayTimeMillis(playTime: Long, lastPlayTime: Long) {
        for (transition in transitions) transition.setCurrentPlayTimeMillis(playTime, lastPlayTime)
    }
}

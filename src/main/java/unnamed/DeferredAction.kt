/*
 * Packs one deferred operation into a Runnable: the kind code picks the branch of run(), and
 * target, intArg and objArg carry its operands, cast to the types that branch expects. Kind 0
 * applies a typeface and style to a TextView, kind 1 forwards a navigation event, kind 3 hands an
 * intent result to a handler and any other kind posts a notification. Kind 2 removes a swiped item
 * from its adapter, but only once the RecyclerView is idle; until then the same instance reposts
 * itself to the view.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class DeferredAction : Runnable {
    val kind: Int
    val target: Any?
    val intArg: Int
    val objArg: Any?

    constructor(target: Any?, intArg: Int, objArg: Parcelable?, kind: Int) {
        this.kind = kind
        this.target = target
        this.intArg = intArg
        this.objArg = objArg
    }

    constructor(objArg: Any?, target: Any?, intArg: Int, kind: Int) {
        this.kind = kind
        this.objArg = objArg
        this.target = target
        this.intArg = intArg
    }

    /**
     * Always builds a kind 2 swipe action, with the swipe direction flag in intArg.
     */
    constructor(
        target: SwipeTouchHelper,
        objArg: RecoverAnimation,
        intArg: Int,
    ) {
        this.kind = 2
        this.target = target
        this.objArg = objArg
        this.intArg = intArg
    }

    override fun run() {
        when (this.kind) {
            // Kind 0: target is the typeface, which may be null, and intArg the style.
            0 -> (objArg as TextView).setTypeface(target as Typeface?, intArg)
            1 -> (target as NavigationSessionToken).callback.onNavigationEvent(intArg, objArg as Bundle?)
            2 -> {
                val animationInfo: RecoverAnimation = this.objArg as RecoverAnimation
                val viewHolder: RecyclerView.ViewHolder = animationInfo.viewHolder

                val targetUtils: SwipeTouchHelper = this.target as SwipeTouchHelper
                val recyclerView: RecyclerView? = targetUtils.recyclerView

                // If any check fails the action is dropped without a repost, so the retry loop
                // ends: a detached view, an animation pending cleanup or a holder with no adapter
                // position (-1).
                if (recyclerView != null && recyclerView.isAttachedToWindow && !animationInfo.isPendingCleanup && viewHolder.absoluteAdapterPosition != -1) {
                    val animator: RecyclerView.ItemAnimator? = recyclerView.itemAnimator

                    // A running item animator skips the scan and goes straight to the repost.
                    if (animator == null || !animator.isRunning) {
                        val validEventList = targetUtils.recoverAnimations
                        val eventCount = validEventList.size
                        var eventIndex = 0
                        // Swipe only once every recover animation has ended; otherwise retry later
                        while (true) {
                            if (eventIndex >= eventCount) {
                                val callback: SwipeCallback = targetUtils.callback
                                // This position indexes the item list of the adapter that bound
                                // the holder, which is the list edited below.
                                val pos = viewHolder.bindingAdapterPosition
                                // Maps the direction flag. Unlisted values become DOWN.
                                val direction = when (this.intArg) {
                                    1 -> SwipeDirection.UP
                                    4 -> SwipeDirection.LEFT
                                    8 -> SwipeDirection.RIGHT
                                    else -> SwipeDirection.DOWN
                                }
                                val innerAdapter = callback.listener.adapter as SwipeAdapter
                                innerAdapter.items[pos]
                                innerAdapter.items.removeAt(pos)
                                innerAdapter.notifyItemRemoved(pos)
                                return
                            }
                            val info = validEventList[eventIndex] as RecoverAnimation
                            if (!info.ended) {
                                // One unfinished recover animation stops the scan and falls
                                // through to the repost.
                                break
                            }
                            eventIndex++
                        }
                    }
                    // Reposting this same instance retries on a later frame, and every condition
                    // above is checked again then.
                    recyclerView.post(this)
                }
            }

            // Kind 3: intArg is the result code and target the optional Intent.
            3 -> (this.objArg as IntentResultHandler).handle(this.intArg, this.target as Intent?)
            // SystemForegroundService's own notification manager is package-private; the system's is the same service.
            else -> ((target as Service).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(intArg, objArg as Notification)
        }
    }
}

// Stand-in for the chat screen's task runner and its task that xn1 runs when the chat's typewriter
// finishes (no file of the first commit holds them): the runner holds the screen weakly and runs
// the task on its main thread while it is alive; what task 15 does is not in the first commit, so
// it does nothing.
package unnamed

import com.talsania.aiassistant.ui.activities.ChatActivity
import java.lang.ref.WeakReference

class ActivityTaskRunner(private val activity: WeakReference<ChatActivity>) {
    fun run(task: Runnable) {
        val screen = activity.get() ?: return
        if (!screen.isFinishing && !screen.isDestroyed) screen.runOnUiThread(task)
    }
}

class ChatActivityTask(private val activity: ChatActivity, private val kind: Int) : Runnable {
    override fun run() {}
}

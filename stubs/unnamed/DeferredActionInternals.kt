// Stand-ins for the library internals that DeferredAction's merged runnables reach (not held by
// any served package's public API): the drag-drop-swipe list's touch helper, its recover animation,
// swipe callback and adapter (SwipeTouchHelper, RecoverAnimation, SwipeCallback, SwipeAdapter),
// Custom Tabs' session token and its navigation callback (NavigationSessionToken), and an activity
// result's handler (IntentResultHandler). Only the members called.
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView

class RecoverAnimation(val viewHolder: RecyclerView.ViewHolder) {
    var isPendingCleanup = false
    var ended = false
}

class SwipeTouchHelper(val callback: SwipeCallback) {
    var recyclerView: RecyclerView? = null
    val recoverAnimations: MutableList<Any?> = ArrayList()
}

class SwipeListenerHolder(val adapter: Any?)

class SwipeCallback(val listener: SwipeListenerHolder)

abstract class SwipeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<Any?> = ArrayList()
}

open class NavigationCallback {
    open fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {}
}

class NavigationSessionToken(val callback: NavigationCallback)

interface IntentResultHandler {
    fun handle(resultCode: Int, data: Intent?)
}

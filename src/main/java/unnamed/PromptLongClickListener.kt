package unnamed

import android.view.View

/**
 * Long press on a card of the fixed prompt list: consumed, so it does not also count as a tap.
 * These cards cannot be moved or edited.
 */
class PromptLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}

/*
 * Watches broadcasts that carry a penInsert boolean extra. When the pen goes from removed to
 * inserted, it sends ACTION_EXIT to ViewHolderService. The state lives in companion fields shared
 * by every instance. The first event only records the pen state, and each later event is compared
 * with the last recorded one.
 */
package unnamed

class PenInsertReceiver : android.content.BroadcastReceiver() {
    override fun onReceive(context: android.content.Context, intent: android.content.Intent?) {
        intent?.let {
            // Broadcasts without the extra are ignored and leave lastPenInsert unchanged.
            if (!it.hasExtra("penInsert")) return
            val penInsert = it.getBooleanExtra("penInsert", false)
            if (!firstEventSeen) {
                firstEventSeen = true
                // the first event only records the current pen state
            } else {
                // pen inserted again after being removed
                if (penInsert != lastPenInsert && penInsert) {
                    // Stop the floating service
                    val cleanupIntent = android.content.Intent(context, com.talsania.aiassistant.ui.services.floatings.ViewHolderService::class.java).apply {
                        action = "ACTION_EXIT"
                    }
                    context.startService(cleanupIntent)
                }
            }
            lastPenInsert = penInsert
        }
    }

    companion object {
        var instance: PenInsertReceiver? = null
        var registered:         Boolean = false
        var firstEventSeen:     Boolean = false
        var lastPenInsert:      Boolean = false
        val lazyInstance = lazy { PenInsertReceiver() }
        val lazyHandler =  lazy { android.os.Handler() }
    }
}

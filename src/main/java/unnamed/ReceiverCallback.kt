package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The broadcast receiver a [ReceiverBinding] registers; it keeps the last intent received. */
class ReceiverCallback(val binding: ReceiverBinding, val kind: Int) : BroadcastReceiver() {
    var lastIntent: Intent? = null

    override fun onReceive(context: Context, intent: Intent) {
        lastIntent = intent
    }
}

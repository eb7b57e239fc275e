package unnamed

import android.content.Context

/** Owns the context a broadcast receiver is registered with. */
interface ReceiverHost {
    val context: Context
}

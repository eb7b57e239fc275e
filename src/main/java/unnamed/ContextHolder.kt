package unnamed

import android.content.Context

/** Holds the context the network cache finds its directory in. */
class ContextHolder(@JvmField val context: Context)

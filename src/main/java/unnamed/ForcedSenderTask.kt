package unnamed

import com.google.android.datatransport.Transport

/** Holds the transport that DispatchRunnable2 kind 8 sends through ForcedSender at HIGHEST priority. */
class ForcedSenderTask(val transport: Transport<*>)

package unnamed

import android.os.Bundle

/** A back-stack entry's saved state: its id, destination, arguments and own saved state. */
class SavedEntryState(bundle: Bundle) {
    val id: String = bundle.getString("nav-entry-state:id") ?: MissingKeyErrors.keyNotFound("nav-entry-state:id")
    val destinationId: Int = bundle.getInt("nav-entry-state:destination-id")
    val args: Bundle? = bundle.getBundle("nav-entry-state:args")
    val savedState: Bundle = bundle.getBundle("nav-entry-state:saved-state") ?: MissingKeyErrors.keyNotFound("nav-entry-state:saved-state")

    fun toBundle(): Bundle = Bundle().apply {
        putString("nav-entry-state:id", id)
        putInt("nav-entry-state:destination-id", destinationId)
        putBundle("nav-entry-state:args", args)
        putBundle("nav-entry-state:saved-state", savedState)
    }
}

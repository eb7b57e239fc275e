package unnamed

import androidx.lifecycle.Lifecycle

/** The lifecycle events (ON_CREATE, ON_START, ...), under the name the app's code gives them. */
typealias Event2 = Lifecycle.Event

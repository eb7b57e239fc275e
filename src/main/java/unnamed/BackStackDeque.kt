package unnamed

/** The saved states of one saved back stack, bottom first. */
typealias BackStackDeque = ArrayDeque<SavedEntryState>

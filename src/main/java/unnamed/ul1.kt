package unnamed

/** A conversation row's action: (position, view, conversation); ConversationClickHandler is one. */
typealias ul1 = (Any?, Any?, Any?) -> Any?

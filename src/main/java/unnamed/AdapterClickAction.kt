package unnamed

/** The chat home's conversation rows have no menu: the handler that ignores the click. */
typealias AdapterClickAction = ConversationClickHandler

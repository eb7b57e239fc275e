package unnamed

/**
 * The chat home's and the history's view model: the repository, which loads the conversations
 * (getGroupChats) into the prefs store and flags isLoading while it does.
 */
typealias MainViewModel = ChatRepository

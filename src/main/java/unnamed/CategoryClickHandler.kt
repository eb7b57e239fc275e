package unnamed

/** The main screen's free-chat launch (kind 25 opens the chat intent) is LambdaDispatcher's branch. */
typealias CategoryClickHandler = LambdaDispatcher

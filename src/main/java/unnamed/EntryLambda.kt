package unnamed

/** The value LambdaDispatcher2 kind 12 returns for a host and one of its back-stack entries. */
class EntryLambda(val kind: Int, val host: NavigationHost, val entry: StackEntry)

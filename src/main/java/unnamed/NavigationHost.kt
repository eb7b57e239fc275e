package unnamed

/** The navigation host LambdaDispatcher2 kind 12 pairs with a back-stack entry. */
class NavigationHost

package unnamed

/** Where a component factory finds its dependencies. */
interface ComponentContainer2

package unnamed

/** What SwitchedInitializer's factory branches 9, 11 and 20 hand out: a fresh product per call. */
class FactoryProduct

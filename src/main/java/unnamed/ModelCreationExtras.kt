package unnamed

/** Extra values handed to view model creation, by key. */
class ModelCreationExtras {
    @JvmField
    val map: MutableMap<Any, Any?> = LinkedHashMap()
}

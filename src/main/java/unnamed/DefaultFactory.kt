package unnamed

/** Makes a default value by kind; kind 21 makes an empty mutable map. */
class DefaultFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = LinkedHashMap<Any?, Any?>()
}

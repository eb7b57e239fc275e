// Stand-in for an obfuscated Firebase-components class (the restricted container a component
// factory reads its dependencies from): a gives an instance, f a provider, e a set. The plain
// stand-in holds nothing, so instances are null, providers give null and sets are empty.
package unnamed

open class he : q90 {
    open fun a(type: Class<*>): Any? = null

    open fun f(type: Class<*>): () -> Any? = { null }

    open fun e(type: Any?): Set<Any?> = emptySet()
}

/*
 * Abstract MutableSet type carrying a public, initially null items set for subclasses to fill.
 */
package unnamed

abstract class AbstractSetHolder : MutableSet<Any?> {
    @JvmField
    var items: MutableSet<Any?>? = null
}

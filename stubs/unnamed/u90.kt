// Stand-in for an obfuscated Firebase-components interface (ComponentFactory: builds a component
// from its container).
package unnamed

interface u90 {
    fun create(container: q90): Any?
}

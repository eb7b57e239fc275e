// Stand-in for an obfuscated ML Kit internal class: a component keyed by a class, built around
// a provider of its dependency.
package unnamed

class nr3(val key: Class<*>, val provider: () -> Any?)

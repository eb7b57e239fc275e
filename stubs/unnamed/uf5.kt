// Stand-in for an obfuscated ML Kit internal class, used only as a component key.
package unnamed

open class uf5

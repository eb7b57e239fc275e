// Stand-in for an obfuscated ML Kit internal class built around a provider of its dependency.
package unnamed

class m31(val provider: () -> Any?)

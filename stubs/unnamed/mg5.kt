// Stand-in for an obfuscated ML Kit internal class with a no-argument constructor.
package unnamed

class mg5

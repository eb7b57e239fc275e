// Stand-in for an obfuscated ML Kit internal class built around an iw2.
package unnamed

class lg5(val source: iw2?)

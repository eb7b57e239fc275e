// Stand-in for a merged media3 class (obfuscated re) that, with kind 26, is the default audio
// offload support provider for a context. It reports no offload support.
package unnamed

class re(@JvmField val context: Any?, @JvmField val kind: Int)

// Stand-in for media3's DefaultAudioProcessorChain (obfuscated hg), over the given processors (ik).
package unnamed

class hg(@JvmField val processors: Array<ik>)

// Stand-in for media3's DefaultAudioSink (obfuscated qn0), built from its builder (ma0). Plays
// nothing.
package unnamed

class qn0(@JvmField val builder: ma0)

// Stand-in for media3's DefaultAudioSink.Builder (obfuscated ma0): b is set once the sink is built;
// d is the audio processor chain (hg) and f the offload support provider (re), filled with
// defaults when unset.
package unnamed

import android.content.Context

class ma0(@JvmField val context: Context) {
    @JvmField
    var b: Boolean = false

    @JvmField
    var d: hg? = null

    @JvmField
    var f: re? = null
}

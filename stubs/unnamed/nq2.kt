// Stand-in for media3's MediaCodecAudioRenderer (obfuscated nq2): plays no audio into its sink.
package unnamed

import android.content.Context
import android.os.Handler

class nq2(context: Context, codecFactory: fp0, eventHandler: Handler?, listener: m41?, sink: qn0) : fr()

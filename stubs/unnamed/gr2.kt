// Stand-in for media3's MediaCodecVideoRenderer (obfuscated gr2): renders no video.
package unnamed

import android.content.Context
import android.os.Handler

class gr2(context: Context, codecFactory: fp0, eventHandler: Handler?, listener: m41?) : fr()

// Stand-in for media3's TextRenderer (obfuscated si4): outputs no text.
package unnamed

import android.os.Looper

class si4(output: m41?, outputLooper: Looper?) : fr()

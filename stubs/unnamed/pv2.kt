// Stand-in for media3's MetadataRenderer (obfuscated pv2): outputs no metadata.
package unnamed

import android.os.Looper

class pv2(output: m41?, outputLooper: Looper?) : fr()

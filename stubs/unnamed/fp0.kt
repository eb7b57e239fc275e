// Stand-in for media3's DefaultMediaCodecAdapterFactory (obfuscated fp0): the codec factory the
// renderers are built with.
package unnamed

import android.content.Context

class fp0(@JvmField val context: Context)

// Stand-ins for the markdown library's code-block theme and its shared drawing objects (not
// served), under the names CodeBlockSpan uses: the block's leading margin, one Rect and one Paint
// that every span overwrites on each draw.
package unnamed

import android.graphics.Paint
import android.graphics.Rect

class CodeStyleSettings(@JvmField val codeBlockMargin: Int)

object SharedDrawObjects {
    @JvmField val rect = Rect()
    @JvmField val paint = Paint()
}

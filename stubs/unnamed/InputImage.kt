// Stand-in for ML Kit's InputImage (renamed): a bitmap to recognize, with its size.
package unnamed

import android.graphics.Bitmap

class InputImage(val bitmap: Bitmap) {
    val width: Int get() = bitmap.width

    val height: Int get() = bitmap.height
}

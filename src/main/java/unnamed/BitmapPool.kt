package unnamed

import android.graphics.Bitmap
import java.lang.ref.WeakReference
import java.util.Collections

/** Captured frames that ScreenCaptureWorker may fill again with the next frame. */
val reusableBitmaps: MutableSet<WeakReference<Bitmap>> = Collections.synchronizedSet(LinkedHashSet())

/** Hands a frame back for reuse once its pixels have been cropped or copied out. */
fun releaseBitmap(bitmap: Bitmap) {
    if (bitmap.isMutable) reusableBitmaps.add(WeakReference(bitmap))
}

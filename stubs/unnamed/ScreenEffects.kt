// Stand-in for the screenshot effect renderer that ScreenCaptureCoroutine.runBusy calls (not in
// the first commit; a renderer is not rebuilt): the bitmap passes through unchanged.
package unnamed

import android.graphics.Bitmap

class ScreenEffectGenerator(
    val source: Bitmap,
    val isForceLowQuality: Boolean,
    val subjectMask: Bitmap?,
    val backgroundMask: Bitmap?,
    val borderWidth: Float,
    val borderHeight: Float,
    val mockupWidth: Float,
    val mockupHeight: Float,
) {
    fun create(): Bitmap = source
}

fun Bitmap.addText() {}

fun Bitmap.serInBackground() {}

fun Bitmap.ensureMutable(): Bitmap = if (isMutable) this else copy(Bitmap.Config.ARGB_8888, true)

/** The renderer's quality switch: off. */
val AppStateManager.isForceLowQuality: Boolean get() = false

/** The rendered bitmap becomes the preview. */
fun AppStateManager.processGeneratedBitmap(generated: Bitmap, source: Bitmap) {
    previewBitmap = generated
}

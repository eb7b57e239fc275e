package unnamed

import android.graphics.Bitmap
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.ortiz.touchview.TouchImageView

import kotlin.Unit

/**
 * switchinh 0 applies an Int to the review view's constraints, 1 sets the editor text, and any
 * other value sets the image bitmap.
 */
class UiUpdateAction : Function1<Any?, Unit> {
    val binding: EditorHolder

    val switchinh: Int

    constructor(binding: EditorHolder, switching: Int) {
        this.binding = binding
        this.switchinh = switching
    }

    override fun invoke(overlayImageInfo: Any?): Unit {
        when (switchinh) {
            0 -> {
                val textMaskAlpha = overlayImageInfo as Int?
                val constraintSet: ad0 = ad0()
                val clRoot: ConstraintLayout = binding.rootLayout as ConstraintLayout
                // Copies the current constraints, changes one, and applies them back. Clearing the
                // stored set makes layout use the params just applied.
                constraintSet.b(clRoot)
                // A null value throws here.
                constraintSet.e(com.talsania.aiassistant.R.id.review).d.a0 = textMaskAlpha!!
                constraintSet.a(clRoot)
                clRoot.setConstraintSet(null)
                clRoot.requestLayout()
            }
            1 -> (binding.editText as EditText).setText(overlayImageInfo as String?)
            else -> {
                (binding.imageView as TouchImageView).setImageBitmap(
                    overlayImageInfo as Bitmap?
                )
            }
        }
        return Unit
    }
}

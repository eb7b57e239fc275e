/*
 * A one-argument action that writes a single value into the notification view binding, with the
 * constructor's integer deciding how the value is used. Case 0 treats it as a height and rewrites
 * the review view's constraint. Case 1 sets it as the edit text's text. Any other case shows it as
 * a bitmap in the zoomable image view.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.ortiz.touchview.TouchImageView

import kotlin.Unit

class UiUpdateAction : Function1<Any?, Unit> {
    val binding: NotificationBuilderContext

    val switchinh: Int

    constructor(binding: NotificationBuilderContext, switching: Int) {
        this.binding = binding
        this.switchinh = switching
    }

    override fun invoke(overlayImageInfo: Any?): Unit {
        when (switchinh) {
            0 -> {
                val textMaskAlpha = overlayImageInfo as Int?
                val constraintSet = ConstraintSet()
                val clRoot: ConstraintLayout = binding.rootLayout as ConstraintLayout
                // Cloning copies the layout's current constraints, so only the review height
                // changes when the set is applied again.
                constraintSet.clone(clRoot)
                // The !! throws NullPointerException on null input. A value of 300 sets the height
                // to 300 pixels.
                constraintSet.getConstraint(com.talsania.aiassistant.R.id.review).layout.mHeight = textMaskAlpha!!
                constraintSet.applyTo(clRoot)
                clRoot.setConstraintSet(null)
                clRoot.requestLayout()
            }
            // A null value reaches setText as null.
            1 -> (binding.editText as EditText).setText(overlayImageInfo as String?)
            else -> {
                (binding.review as TouchImageView).setImageBitmap(
                    overlayImageInfo as Bitmap?
                )
            }
        }
        return Unit
    }
}

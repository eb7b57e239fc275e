package unnamed

import android.graphics.Rect

import androidx.appcompat.widget.AppCompatImageView

import com.talsania.aiassistant.ui.services.floatings.result.TextBoundingBoxView
import com.talsania.aiassistant.ui.services.floatings.screenCircling.CirclingView

/**
 * kind records which constructor ran; afterChange uses it to pick the branch and cast view back.
 */
class ViewObservableProperty : oa3 {
    val kind: Int
    val view: AppCompatImageView

    constructor(view: CirclingView) : super(null) {
        kind = 0
        this.view = view
    }

    constructor(default: l11, view: TextBoundingBoxView) : super(default) {
        kind = 1
        this.view = view
    }

    override fun afterChange(property: oa2, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                view as CirclingView
                val oldRect = oldValue as Rect?
                val newRect = newValue as Rect?
                view.getSelectedBox()
                    ?.let { CirclingView.enforceMinimumSize(view, it) }
                // The helper text is told whether a box is now set; a null new value means none.
                view.getHelperTextView()?.setHasBox(newRect != null)
                view.invalidate()
            }

            else -> {
                (view as TextBoundingBoxView).invalidate()
            }
        }
    }
}

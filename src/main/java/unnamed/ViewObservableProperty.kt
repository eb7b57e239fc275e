/*
 * A Kotlin observable-property delegate whose afterChange runs after each assignment and redraws
 * one of two overlay views. The constructor used fixes both kind and the view type.
 */
package unnamed

import android.graphics.Rect
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import androidx.appcompat.widget.AppCompatImageView

import com.talsania.aiassistant.ui.services.floatings.result.TextBoundingBoxView
import com.talsania.aiassistant.ui.services.floatings.screenCircling.CirclingView

class ViewObservableProperty : ObservableProperty<Any?> {
    val kind: Int
    val view: AppCompatImageView

    constructor(view: CirclingView) : super(null) {
        kind = 0
        this.view = view
    }

    constructor(default: Any?, view: TextBoundingBoxView) : super(default) {
        kind = 1
        this.view = view
    }

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                view as CirclingView
                // The new value must be a Rect or null, and any other type throws
                // ClassCastException. CirclingView.enforceMinimumSize runs on the current
                // selectedBox, and the helper text learns whether a box now exists.
                val oldRect = oldValue as Rect?
                val newRect = newValue as Rect?
                view.selectedBox
                    ?.let { CirclingView.enforceMinimumSize(view, it) }
                view.helperTextView?.hasBox = newRect != null
                view.invalidate()
            }

            else -> {
                (view as TextBoundingBoxView).invalidate()
            }
        }
    }
}

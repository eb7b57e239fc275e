/*
 * Acts as a Boolean property delegate, starting at false, that redraws the given HelperTextView
 * after each assignment.
 */
package unnamed

import com.talsania.aiassistant.ui.services.floatings.screenCircling.HelperTextView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class HelperTextViewInvalidator(
    val view: HelperTextView,
    val kind:Int
):
    ObservableProperty<Boolean>(false) {

    /**
     * Runs after every write, even one that keeps the same value, and both kind branches end in
     * invalidate.
     */
    public override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        when(kind) {
            0 -> {
                view.invalidate()
            }
            else -> {
                view.invalidate()
            }
        }
    }
}

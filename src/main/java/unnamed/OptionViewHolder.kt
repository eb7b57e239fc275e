/*
 * Wraps an option row whose root view must be a Button; radioButton is non-null only when that
 * view is also a RadioButton.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView

class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val button: Button = itemView as Button
    val radioButton: RadioButton? = itemView as? RadioButton
}

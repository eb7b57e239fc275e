/*
 * Shows menu options as rows inflated from item_menu. Each row's text and checked state are set
 * from its list item, and a tap on the row reports that item to onItemChecked.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.R

class MenuItemAdapter(
    val context: Context,
    diffCallback: DiffCallback,
    val onItemChecked: (ListItem) -> Unit,
) :
    BaseListAdapter<ListItem, OptionViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.button.setText(item.name)
        // Rows without a radio button skip the checked state through the safe call.
        holder.radioButton?.isChecked = item.checked
        ClickBinder.bindClick(holder.itemView) {
            onItemChecked(item)
        }
    }
}

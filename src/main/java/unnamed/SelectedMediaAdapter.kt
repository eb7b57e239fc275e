/*
 * Adapter for selected media that inflates every holder from item_selected_media through
 * MediaViewHolder. It wires each holder's item button to an AdapterClickListener built from this
 * adapter and that holder. selectionListener is a public hook on the adapter that starts out null.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.R

class SelectedMediaAdapter(type: Int) : PromptAdapter2(type) {

    @JvmField
    var selectionListener: SelectionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: ViewTypeInfo): BindingViewHolder {
        val myViewHolder: BindingViewHolder = MediaViewHolder(parent, R.layout.item_selected_media, 1)

        (myViewHolder.binding as ItemSelectedMediaBinding).itemButton.setOnClickListener(
            AdapterClickListener(3, this, myViewHolder)
        )
        return myViewHolder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager
    }
}

/*
 * Holds a view binding and gives its root view to the RecyclerView holder. VIEW_TYPE is zero.
 */
package unnamed

import androidx.viewbinding.ViewBinding

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder4(val viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}

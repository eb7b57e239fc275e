/*
 * Holds a view binding for a RecyclerView row; the binding's root must be a ConstraintLayout or
 * construction throws.
 */
package unnamed

import androidx.viewbinding.ViewBinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ViewBindingViewHolder(val viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root as ConstraintLayout) {

    companion object{

        val VIEW_TYPE = 0

    }

}

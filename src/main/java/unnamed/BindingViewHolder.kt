/*
 * Base RecyclerView holder that inflates the given layout with the parent's context, without
 * attaching it, and binds the inflated view with data binding; subclasses supply bind and may
 * override the empty onRecycled.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!

    val context: Context = itemView.context

    abstract fun bind(item: Any?)

    open fun onRecycled() {}
}

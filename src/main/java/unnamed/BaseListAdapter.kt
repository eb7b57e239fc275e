package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A ListAdapter whose diff callback may be declared for a wider item type (as [DiffCallback] is,
 * for Any). [setData] submits a copy of the list, so a caller can go on changing its own list.
 */
abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<in T>) :
    ListAdapter<T, VH>(
        @Suppress("UNCHECKED_CAST")
        (diffCallback as DiffUtil.ItemCallback<T>)
    ) {

    fun setData(items: List<T>?) = submitList(items?.toList())
}

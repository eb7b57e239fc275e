package unnamed

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose rows live in [differ]: [submitList] hands a new list to it, and it
 * works out the changes with [diffCallback].
 */
abstract class DiffListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<VH>() {

    val differ = AsyncListDiffer(this, diffCallback)

    fun getItem(position: Int): T = differ.currentList[position]

    fun submitList(list: List<T>?) = differ.submitList(list)

    override fun getItemCount(): Int = differ.currentList.size
}

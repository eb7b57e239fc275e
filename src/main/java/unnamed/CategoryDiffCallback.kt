package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.talsania.aiassistant.datas.models.ResCategory

/** Categories are the same row when their ids match; the row is redrawn when any field differs. */
class CategoryDiffCallback : DiffUtil.ItemCallback<ResCategory.Categories>() {
    override fun areItemsTheSame(oldItem: ResCategory.Categories, newItem: ResCategory.Categories): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ResCategory.Categories, newItem: ResCategory.Categories): Boolean =
        oldItem == newItem
}

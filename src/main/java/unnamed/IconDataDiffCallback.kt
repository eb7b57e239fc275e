package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.talsania.aiassistant.datas.models.ResIconPrompt

/** Icons are the same row when their codes match; the row is redrawn when any field differs. */
class IconDataDiffCallback : DiffUtil.ItemCallback<ResIconPrompt.IconData>() {
    override fun areItemsTheSame(oldItem: ResIconPrompt.IconData, newItem: ResIconPrompt.IconData): Boolean =
        oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: ResIconPrompt.IconData, newItem: ResIconPrompt.IconData): Boolean =
        oldItem == newItem
}

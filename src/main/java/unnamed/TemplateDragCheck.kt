package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.datas.models.ResCategory

/**
 * Tells whether the template bound to the view holder qualifies; for types 0 and 1 the
 * "plus_promt" item and the first position never do.
 */
class TemplateDragCheck(val viewHolder: RecyclerView.ViewHolder, val adapter: PromptAdapter,
    val type: Int) : () -> Boolean {
    override operator fun invoke(): Boolean {
        return when(type){
            0, 1 -> {
                // The position is read at call time; NO_POSITION means no bound item, and the
                // check answers false.
                val pos = viewHolder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val item: ResCategory.Templates = adapter.items[pos]
                    // Both conditions must hold: position 0 never qualifies, whatever its prompt
                    // id.
                    if (item.prompt_id != "plus_promt" && pos != 0) {
                        return true
                    }
                }
                return false
            }
            else -> {
                // For other types any bound position qualifies, and the prompt id is not checked.
                val pos = viewHolder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    adapter.items[pos]
                    true
                }
                else false
            }
        }
    }
}

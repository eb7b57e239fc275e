/*
 * Handles a tap on a category in AddPromptActivity. It saves the tapped category as the selected
 * one, marks only the entries with its id as selected, and then refreshes the category adapter.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.activities.AddPromptActivity

class CategoryLoadCallback(val activity: AddPromptActivity) : OnDataClickListener {
    override fun onDataClick(data: Any) {
        (data as ResCategory.Categories).let {
            activity.selectedCategory = it
            // Every entry is cleared before its id is checked, so an earlier pick loses its
            // highlight. Entries that share the id are all marked.
            for (cat in activity.categories) {
                (cat as ResCategory.Categories).isSelected = false
                if (activity.selectedCategory.id == cat.id) {
                    cat.isSelected = true
                }
            }
            activity.categoryAdapter.setData(activity.categories)
            activity.categoryAdapter.notifyDataSetChanged()
        }
    }
}

/*
 * Reacts to a category tap in MainPromtFragment. It stores the tapped Categories, marks the
 * matching entries in templates as selected and refreshes the category adapter. It then finds the
 * category's position in that list. Position 0 shows rcvPrompt with the category's templates plus
 * an add-prompt entry. Any later position shows rcvPromptNoChange with ad placeholders mixed in,
 * then posts a PromptBindingRunnable after 200 ms. If no template id matches, only the selection
 * reset and the category refresh happen.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResCategory.Categories
import com.talsania.aiassistant.datas.models.ResCategory.Templates
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment

class CategorySelectedCallback(val f: MainPromtFragment, val binding: MainPromptBinding): OnDataClickListener {
    override fun onDataClick(data: Any) {
        val newCategories = data as Categories
        f.run {
            category = newCategories
            val currentCategory = newCategories
            Analytics.logEvent("adr_tap_category_" + currentCategory.category_code)
            val currentTemplates = templates
            for(
                item in currentTemplates
            ) {
                // Every flag is cleared before matching, so only items whose id equals the
                // category id stay selected.
                item.isSelected = false
                if(currentCategory.id == item.id) {
                    item.isSelected = true
                }
            }
            adapterCatePromts.submitList(currentTemplates)
            // The flags were changed in place on the same list object, so a full redraw is forced
            // after submitting it.
            adapterCatePromts.notifyDataSetChanged()
            var dataani: ArrayList<Templates>
            // pendingCount holds the index of the first template with the category id, or -1 when
            // there is none.
            pendingCount = currentTemplates.indexOfFirst {
                it.id == currentCategory.id
            }
            if(pendingCount!=-1) {
                dataani = if(pendingCount==0) {
                    // At index 0, the plus prompt is added to the category's own templates list in
                    // place, and that same list becomes prompts.
                    val categoryTemplates = f.category!!.templates
                    addPlusPromptIfMissing(categoryTemplates)
                    categoryTemplates
                } else {
                    f.category!!.templates
                }
                f.prompts = dataani
                if(pendingCount==0) {
                    (_binding!! as MainPromptBinding).layoutInfo.hide()
                    (_binding!! as MainPromptBinding).rcvPrompt.show()
                    (_binding!! as MainPromptBinding).rcvPromptNoChange.hide()
                    adapterPromt.submitList(dataani)
                } else {
                    (_binding!! as MainPromptBinding).layoutInfo.hide()
                    (_binding!! as MainPromptBinding).rcvPrompt.hide()
                    (_binding!! as MainPromptBinding).rcvPromptNoChange.show()
                    var resultList: MutableList<Templates> = mutableListOf()
                    try {
                        for (
                            i in dataani.indices
                        ) {
                            // Ad placeholder before every 3rd template for non-premium users
                            if(i > 2 && i % 3 == 0 && !diComponent.preferenceStore.isPremium()) {
                                resultList.add(Templates(typeItem = TemplateType.ADS))
                            }
                            resultList.add(dataani[i])
                        }
                    } catch (e: Exception) {
                        // If an exception occurs, the partly built list is still submitted below.
                        e.printStackTrace()
                    }
                    adapterPromtNoChange.submitList(resultList)
                    adapterPromtNoChange.notifyDataSetChanged()

                    mainHandler.postDelayed(PromptBindingRunnable(this@CategorySelectedCallback.binding, 1), 200)
                }
            }
        }
    }
}

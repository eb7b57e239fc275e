/*
 * Gives GridLayoutManager the column span of each prompt item by reading the item at that position
 * in the fragment's adapter list. The item is cast to ResCategory.Templates, so every item there
 * must be of that type.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.fragments.PromtsFragment

class PromptSpanSizeLookup(val fragment: PromtsFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.adapterPromtNoChange
        val isAdsCheck = (adapter.currentList[position] as ResCategory.Templates).typeItem == TemplateType.ADS
        if (isAdsCheck) {
            // Ad items span 2 columns unless ads are off (premium); all other items span 1.
            return if (fragment.diComponent.preferenceStore.isPremium()) {
                1
            } else {
                2
            }
        }
        return 1
    }

}

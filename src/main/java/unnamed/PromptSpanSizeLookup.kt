package unnamed

import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.fragments.PromtsFragment

class PromptSpanSizeLookup(val fragment: PromtsFragment) : ReceiverBinding() {
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.adapterPromtNoChange
        // Every item is cast to ResCategory.Templates; any other item type throws
        // ClassCastException.
        val isAdsCheck = (adapter.differ.items[position] as ResCategory.Templates).typeItem == TemplateType.ADS
        if (isAdsCheck) {
            val rcApiManager = fragment.diComponent.rcApiManager()
            // Ad items span 2 columns unless ads are off; all other items span 1.
            return if (rcApiManager.isAdFree()) {
                1
            } else {
                2
            }
        }
        return 1
    }

}

package unnamed

import com.talsania.aiassistant.datas.models.ResIconPrompt
import com.talsania.aiassistant.ui.bottomsheets.BottomsheetSelectIconCustom

class IconCustomSelectListener(private val sheet: BottomsheetSelectIconCustom) : OnDataClickListener {
    override fun onDataSelected(data: Any) {
        // Throws ClassCastException if the adapter delivers anything other than an IconData.
        val selectedIcon = data as ResIconPrompt.IconData
        sheet.selectedIcon = selectedIcon
        // Marks only icons whose code matches the selection, so there is a single selection when
        // codes are unique.
        sheet.iconList.forEachIndexed { _, icon ->
            icon.selected = (icon.code == sheet.selectedIcon.code)
        }
        sheet.adapterIconCustom.setData(sheet.iconList)
        sheet.adapterIconCustom.notifyDataSetChanged()
    }
}

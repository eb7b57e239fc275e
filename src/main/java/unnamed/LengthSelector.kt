package unnamed

import com.talsania.aiassistant.datas.models.ResChatSetting
import com.talsania.aiassistant.ui.dialogs.DialogChatSetting

/** Click on a response-length option: the length twin of [ChatSettingSelector]. */
class LengthSelector(private val dialog: DialogChatSetting) : OnDataClickListener {
    override fun onDataClick(data: Any) {
        val selectedItem = data as ResChatSetting.ChatSetting
        // Exactly the length whose code matches stays selected; all others are cleared.
        for (length in dialog.lengthOptions) {
            length.is_selected = selectedItem.code == length.code
        }
        dialog.isSaving = true
        dialog.adapterLength.submitList(dialog.lengthOptions)
        // Items were changed in place, so force a full redraw.
        dialog.adapterLength.notifyDataSetChanged()
    }
}

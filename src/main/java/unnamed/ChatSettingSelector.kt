/*
 * Marks only the tones whose code matches the tapped setting as selected, flags the dialog as
 * saving, then refreshes the tone adapter.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResChatSetting
import com.talsania.aiassistant.ui.dialogs.DialogChatSetting

class ChatSettingSelector(private val dialog: DialogChatSetting) : OnDataClickListener {
    override fun onDataClick(data: Any) {
        // The cast throws if the clicked item is not a chat setting.
        val selectedItem = data as ResChatSetting.ChatSetting
        for (tone in dialog.toneOptions) {
            tone.is_selected = selectedItem.code == tone.code
        }
        dialog.isSaving = true
        dialog.adapterTone.submitList(dialog.toneOptions)
        dialog.adapterTone.notifyDataSetChanged()
    }
}

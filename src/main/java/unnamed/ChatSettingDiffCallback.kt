package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.talsania.aiassistant.datas.models.ResChatSetting

/** Chat settings are the same row when their codes match; the row is redrawn when any field differs. */
class ChatSettingDiffCallback : DiffUtil.ItemCallback<ResChatSetting.ChatSetting>() {
    override fun areItemsTheSame(oldItem: ResChatSetting.ChatSetting, newItem: ResChatSetting.ChatSetting): Boolean =
        oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: ResChatSetting.ChatSetting, newItem: ResChatSetting.ChatSetting): Boolean =
        oldItem == newItem
}

package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A chat-setting chip (item_setting_chat.xml). */
class ChatSettingHolder(val binding: ItemSettingChatBinding) : RecyclerView.ViewHolder(binding.root)

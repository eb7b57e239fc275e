package unnamed

/**
 * A tap on one of the chat screen's selected settings (kind 8) opens the chat settings, as the
 * settings button next to them does.
 */
class ChatSettingChipClickListener(private val binding: ActivityChatBinding, private val kind: Int) : OnDataClickListener {
    override fun onDataClick(data: Any) {
        binding.btnChatSetting.performClick()
    }
}

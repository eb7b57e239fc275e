package unnamed

import com.talsania.aiassistant.datas.models.ResMessageNew

/**
 * Drops the latest assistant reply and resends the last user message; the new reply is added as
 * a send's is. Nothing is sent when no user message exists.
 */
suspend fun minusMessageSuspendLambda(viewModel: GroupChatViewModel, imageBase64: String, message: ResMessageNew.Message, isRetry: Boolean) {
        var userMessage: ResMessageNew.Message?
        val loadingValue = viewModel.loadingLiveData.value as String?
            // Drop the latest assistant reply from the group chat
            val groupMessages = viewModel.groupMessages
            // Edits a copy, then publishes it.
            val messages = ArrayList(groupMessages.value)
            // Scans from the end, so only the most recent assistant message is removed. A list
            // with none is left unchanged.
            val iterator = messages.listIterator(messages.size)
            while (iterator.hasPrevious()) {
                if (iterator.previous().role == "assistant") {
                    iterator.remove()
                    break
                }
            }
            groupMessages.value = messages
            userMessage = viewModel.groupMessages.value.findLast { it.role == "user" }
            if (userMessage != null) {
            // A null loading value is sent as an empty string.
            viewModel.resultLiveData.value = true
            viewModel.callApiViewModel.sendMessage(
                loadingValue ?: "",
                message.message_id,
                userMessage.content,
                imageBase64,
                "",
                isRetry,
                { },
                { reply -> viewModel.onAssistantReply(reply, imageBase64) }
            )
            }
}

package unnamed

import com.talsania.aiassistant.datas.models.ResMessageNew

/**
 * Drops the latest assistant reply and resends the last user message. Nothing is sent when no user
 * message exists.
 */
suspend fun minusMessageSuspendLambda(viewModel: GroupChatViewModel, imageBase64: String, message: ResMessageNew.Message, isRetry: Boolean) {
        var userMessage: ResMessageNew.Message?
        val loadingValue = viewModel.loadingLiveData.getSnapshot() as String?
            val groupViewModel = viewModel.getSharedScope().getGroupChatViewModel()
            // Drop the latest assistant reply from the group chat
            val groupMessages = groupViewModel.groupMessages
            // Edits a copy, then publishes it through updateState.
            val messages = ArrayList(groupMessages.value as ArrayList<ResMessageNew.Message>)
            // Scans from the end, so only the most recent assistant message is removed. A list
            // with none is left unchanged.
            val iterator = messages.listIterator(messages.size)
            while (iterator.hasPrevious()) {
                if (iterator.previous().role == "assistant") {
                    iterator.remove()
                    break
                }
            }
            groupMessages.updateState(null, messages)
            // The user message is read from this view model's groupMessages, not from the list
            // just updated.
            userMessage = (viewModel.groupMessages.value as ArrayList<ResMessageNew.Message>).findLast { it.role == "user" }
            if (userMessage != null) {
            // A null loading value is sent as an empty string.
            viewModel.resultLiveData.publish(true)
            viewModel.callApiViewModel.sendMessage(
                loadingValue ?: "",
                message.message_id,
                userMessage.content,
                imageBase64,
                "",
                isRetry,
                {
                    isError, error, content, _, _, _ ->

                },
                { msg, details,  tokenSpent ->

                }
            )
            }
}

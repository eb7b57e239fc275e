package unnamed

/** Told when a conversation row is tapped: the row's ConversationData. */
fun interface ConversationClickListener {
    fun onConversationClick(data: Any)
}

package unnamed

/** The daily web-chat quota when none is counted yet: RemoteAdConfig's plus_every_day_chat_web. */
object ChatQuota {
    fun defaultWebChatCount(): Int = RemoteAdConfig.getPlusEveryDayChatWeb()
}

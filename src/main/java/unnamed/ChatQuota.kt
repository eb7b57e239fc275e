package unnamed

/**
 * The daily quotas of chat features when none is counted yet: the defaults that RemoteAdConfig
 * names for plus_every_day_chat_web and plus_every_day_up_pdf (the remote config service is not
 * here, so its defaults are what it gives).
 */
object ChatQuota {
    fun defaultWebChatCount(): Int = 5

    fun defaultPdfUploadCount(): Int = 5
}

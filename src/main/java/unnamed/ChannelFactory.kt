package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager

/** Builds the notification channel that the sale notification is posted on. */
object ChannelFactory {
    @JvmStatic
    fun create(channelId: String): NotificationChannel =
        NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
}

package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager

/**
 * The steps of building the app's notification channel (id "ai_assistant_channel", the value of
 * R.string.default_notification_channel_id), split as the onboarding screen calls them.
 */
object NotificationChannelApi {
    const val CHANNEL_ID = "ai_assistant_channel"

    /** Nothing to set up before the channel is built. */
    @JvmStatic
    fun prepare() {}

    @JvmStatic
    fun create(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH)

    @JvmStatic
    fun applyVibration(channel: NotificationChannel) = channel.enableVibration(true)

    @JvmStatic
    fun applySound(channel: NotificationChannel) = channel.setSound(
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
    )
}

/** Description and lights of the app's notification channel. */
object NotificationChannelSettings {
    @JvmStatic
    fun applyDescription(channel: NotificationChannel) {
        channel.description = "Notifications"
    }

    @JvmStatic
    fun applyLights(channel: NotificationChannel) = channel.enableLights(true)
}

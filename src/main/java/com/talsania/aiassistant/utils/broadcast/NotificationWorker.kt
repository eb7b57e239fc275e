/*
 * Posts a one-time sale notification from a WorkManager worker. If the preference store reports it
 * as not yet sent, the worker reads the title and text from preferences, stores
 * key_is_push_noti_sale as true, then builds a notification that opens MainActivity with the
 * show_sale_dialog extra and posts it. On Android O and above the channel is created before
 * posting. The result is success in every path, including when nothing is posted.
 */
package com.talsania.aiassistant.utils.broadcast

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.MainActivity
import unnamed.AppComponent
import unnamed.ChannelFactory

class NotificationWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * Fixed value used both as the PendingIntent request code and as the notification id, so a
     * later post replaces the earlier notification.
     */
    private val notificationId = 1234
    private val sharedPreferencesManager by lazy { AppComponent.getInstance() }


    override fun doWork(): Result {
        val pushNotiSale = sharedPreferencesManager.preferenceStore().isSaleNotificationSent()

        if (!pushNotiSale) {
            // A missing key yields an empty string, and orEmpty also turns a null result into one.
            val titleNoti = sharedPreferencesManager.preferenceStore().preferences
                .getString("key_noti_title_sale_20minute", "").orEmpty()
            val contentNoti = sharedPreferencesManager.preferenceStore().preferences
                .getString("key_noti_content_sale_20minute", "")
                ?: ""

            val editor = sharedPreferencesManager.preferenceStore().preferences.edit()
            editor.putBoolean("key_is_push_noti_sale", true)
            // apply() writes the flag in the background without blocking doWork.
            editor.apply()

            // Create an Intent for the MainActivity
            val intent = Intent(appContext, MainActivity::class.java).apply {
                // NEW_TASK is needed to start an activity from a non-activity context; with
                // CLEAR_TASK the existing task is cleared and MainActivity becomes its root.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("show_sale_dialog", true)
            }

            // Create a PendingIntent for the notification
            val pendingIntent = PendingIntent.getActivity(
                appContext, notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val channelId = appContext.getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(appContext, channelId)
            notificationBuilder.setSmallIcon(R.drawable.ic_expand_menu)
            notificationBuilder.setContentTitle(titleNoti)
            notificationBuilder.setContentText(contentNoti)
            notificationBuilder.setAutoCancel(true)
            // On Android O and above the channel's sound governs and this setting is ignored.
            notificationBuilder.setSound(defaultSoundUri)
            notificationBuilder.setContentIntent(pendingIntent)

            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since Android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not reset settings the user
                // changed on it.
                val channel = ChannelFactory.create(channelId)
                notificationManager.createNotificationChannel(channel)
            }

            notificationManager.notify(notificationId, notificationBuilder.build())
        }

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}

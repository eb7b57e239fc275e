/*
 * Turns an FCM message with a notification payload into a system notification. The title, body and
 * an optional image are read, the data map is rebuilt from extras when empty, and nothing is
 * posted unless both title and body are present. The notification opens MainActivity and, when the
 * image loads, shows it in a big-picture style. Messages without a notification payload are
 * ignored.
 */
package com.talsania.aiassistant.utils.noti

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.collection.ArrayMap
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random
import unnamed.BitmapLoaderTask
import unnamed.ChannelFactory

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Replaced with a random value from 0 to 50000 on each message. It is used as both the
     * PendingIntent request code and the notification id, so separate messages usually keep
     * separate notifications.
     */
    private var requestCode = 123

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Handle FCM messages here.
        requestCode = Random.nextInt(0, 50001)
        var imageUri: Uri? = null
        if (remoteMessage.notification != null) {
            val title = remoteMessage.notification!!.title
            val body = remoteMessage.notification!!.body
            val imageUrl = remoteMessage.notification!!.image
            if (imageUrl != null) {
                imageUri = Uri.parse(imageUrl)
            }
            var messageData: Map<String, String> = remoteMessage.data
            // Fallback that copies only String extras, leaving out keys that start with google. or
            // gcm. and the from, message_type and collapse_key entries. For example, gcm.n.title
            // is dropped while a key such as promo is kept.
            if (messageData.isEmpty()) {
                val data: MutableMap<String, String> = ArrayMap()
                for (key in remoteMessage.extras.keySet()) {
                    val value = remoteMessage.extras[key]
                    if (value is String) {
                        if ((!key.startsWith("google.") && !key.startsWith("gcm.")) &&
                            key != "from" && key != "message_type" && key != "collapse_key"
                        ) {
                            data[key] = value
                        }
                    }
                }
                messageData = data
            }

            if (title == null || body == null) return

            val intent = Intent(this, MainActivity::class.java).apply {
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task
                // before the intent is delivered.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            val pendingIntent = PendingIntent.getActivity(
                this,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
            notificationBuilder.setSmallIcon(R.drawable.ic_expand_menu)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(body)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(defaultSoundUri)
            notificationBuilder.setContentIntent(pendingIntent)

            imageUri?.let { imageUri ->
                val task = BitmapLoaderTask(this@MyFirebaseMessagingService)
                task.execute(imageUri)
                try {
                    // get() blocks until the loader finishes, and FirebaseMessagingService calls
                    // onMessageReceived off the main thread. A failure is only printed and a null
                    // bitmap leaves the plain style, so the notification is posted either way.
                    val bitmap = task.get() as Bitmap?
                    bitmap?.let { bitmapPush ->
                        val style = NotificationCompat.BigPictureStyle()
                        style.bigPicture(bitmapPush)
                        style.setBigContentTitle(title)
                        style.setSummaryText(body)
                        notificationBuilder.setStyle(style)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Since Android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Same channel id as the builder, so on Android O and above the channel exists
                // before notify is called.
                val channel = ChannelFactory.create(channelId)
                notificationManager.createNotificationChannel(channel)
            }

            notificationManager.notify(requestCode, notificationBuilder.build())
        }
    }

}

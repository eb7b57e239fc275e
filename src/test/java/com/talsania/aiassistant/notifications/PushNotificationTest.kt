package com.talsania.aiassistant.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.utils.noti.MyFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message posts a notification whose tap opens main. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val server = BackendServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("aiassistant.backend.url", server.baseUrl())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("aiassistant.backend.url")
    }

    @Test
    fun aPushMessagePostsANotificationThatOpensMain() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.title", "New prompts")
            putString("gcm.n.body", "Try them today")
        }))

        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(1, manager.size())
        val notification = manager.allNotifications.single()
        assertEquals("New prompts", notification.extras.getCharSequence("android.title").toString())
        assertEquals("Try them today", notification.extras.getCharSequence("android.text").toString())
        assertEquals(MainActivity::class.java.name, shadowOf(shadowOf(notification.contentIntent).savedIntent).intentClass.name)
    }
}

package com.talsania.aiassistant.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.WorkerFactory
import androidx.work.ProgressUpdater
import androidx.work.ForegroundUpdater
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.BackendServer
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.utils.broadcast.NotificationWorker
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponent

/** The sale notification worker posts its notification once; the tap opens main with the sale dialog. */
@RunWith(RobolectricTestRunner::class)
class SaleNotificationTest {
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
    fun theWorkerPostsTheSaleNotification() {
        val app = RuntimeEnvironment.getApplication()
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") }
        )
        val result = NotificationWorker(app, params).doWork()
        assertEquals(ListenableWorker.Result.success(), result)

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(1, manager.size())
        val tap = shadowOf(shadowOf(manager.getNotification(1234).contentIntent).savedIntent)
        assertEquals(MainActivity::class.java.name, tap.intentClass.name)
        assertTrue(shadowOf(manager.getNotification(1234).contentIntent).savedIntent.getBooleanExtra("show_sale_dialog", false))
        assertTrue(AppComponent.getInstance().preferenceStore().isSaleNotificationSent())
    }
}

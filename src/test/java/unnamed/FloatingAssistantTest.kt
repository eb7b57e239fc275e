package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.media.projection.MediaProjectionManager
import android.os.SystemClock
import android.service.quicksettings.Tile
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.activities.SelectLoginActivity
import com.talsania.aiassistant.ui.services.floatings.ViewHolderService
import com.talsania.aiassistant.ui.services.floatings.screenCircling.CirclingView
import com.talsania.aiassistant.ui.services.utils.QuickTileService
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

/** The floating assistant: its service, bar, menu and circling to the OCR screen, the crop of a circled region, the quick tile, the overlay chat, the S-Pen receiver. */
@RunWith(RobolectricTestRunner::class)
class FloatingAssistantTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showStartsTheServiceInTheForegroundWithItsBarAndExitStopsItWithTheQuickActionOff() {
        ShadowSettings.setCanDrawOverlays(true)
        val prefs = app.getSharedPreferences(app.getString(R.string.app_name), 0)
        prefs.edit().putBoolean("is_service_enable_key", true).putBoolean("is_service_running_key", true).commit()
        val controller = Robolectric.buildService(ViewHolderService::class.java, Intent("ACTION_SHOW_VIEWS")).create()
        val service = controller.get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE))
        controller.startCommand(0, 1)
        ShadowLooper.idleMainLooper()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertTrue(windows.views.any { it.findViewById<View>(R.id.iv_floatingBar) != null })

        controller.withIntent(Intent("ACTION_EXIT")).startCommand(0, 2)
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(windows.views.any { it.findViewById<View>(R.id.iv_floatingBar) != null })
        controller.destroy()
        // The switch reads off, and a screen opened then asks for no screen-capture consent.
        assertFalse(prefs.getBoolean("is_service_enable_key", true) || prefs.getBoolean("is_service_running_key", true))
        val activity = Robolectric.buildActivity(SelectLoginActivity::class.java).setup().get()
        val consent = (app.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).createScreenCaptureIntent()
        assertFalse(generateSequence { shadowOf(activity).nextStartedActivityForResult }.any { it.intent.filterEquals(consent) })
    }

    @Test
    fun theSwitchedOnBarCirclesAnAreaThatTheOcrScreenReadsAndEnhancesWithTheBackend() {
        val server = backend.BackendServer.start(0)
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        try {
            ShadowSettings.setCanDrawOverlays(true)
            val prefs = app.getSharedPreferences(app.getString(R.string.app_name), 0)
            prefs.edit().putBoolean("is_service_enable_key", true).commit()
            val activity = Robolectric.buildActivity(SelectLoginActivity::class.java).setup().get()
            val consent = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
            assertTrue(prefs.getBoolean("key_is_turn_on_quick_action", false))
            val service = Robolectric.buildService(ViewHolderService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
            fun window(id: Int) = windows.views.last { it.findViewById<View>(id) != null }.apply {
                measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY))
                layout(0, 0, 720, 1480)
            }.findViewById<View>(id)
            window(R.id.iv_floatingBar).performClick()
            (window(R.id.rv_menu) as RecyclerView).getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            val circling = window(R.id.view_circlingView)
            val time = SystemClock.uptimeMillis()
            for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 100, 80), Triple(MotionEvent.ACTION_MOVE, 100, 80),
                    Triple(MotionEvent.ACTION_MOVE, 220, 180), Triple(MotionEvent.ACTION_UP, 220, 180)))
                circling.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x.toFloat(), y.toFloat(), 0))
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            // This host gives no frame, so the capture ends with no image: a made-up one stands in for the circled area.
            assertEquals(null, AppStateManager.previewBitmap)
            AppStateManager.previewBitmap = Bitmap.createBitmap(120, 100, Bitmap.Config.ARGB_8888)
            window(R.id.btnDone).performClick()
            val fragment = OverlayWindow.activeWindows.filterIsInstance<OcrFragment>().last()
            assertTrue(windows.views.contains(fragment.rootContainer))
            fun waitFor(done: () -> Boolean) {
                val end = System.currentTimeMillis() + 10_000
                while (!done() && System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                    Thread.sleep(20)
                }
            }
            fragment.binding.actionLayout.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.content_not_found), ShadowToast.getTextOfLatestToast())
            fragment.binding.btnEnhance.performClick()
            waitFor { fragment.binding.tvOcrText.text.isNotEmpty() }
            val shown = fragment.binding.tvOcrText.text.toString()
            assertTrue(shown, shown.startsWith("Stand-in image reading (OPENAI model): got an image of "))
            service.destroy()
        } finally {
            server.stop()
            System.clearProperty("aiassistant.backend.url")
        }
    }

    @Test
    fun theQuickTileFollowsTheBarAndATapTurnsTheAssistantOffOrOn() {
        ShadowSettings.setCanDrawOverlays(true)
        val tile = Robolectric.buildService(QuickTileService::class.java).create().get()
        tile.onStartListening()
        val bar = Robolectric.buildService(ViewHolderService::class.java, Intent("ACTION_SHOW_VIEWS")).create().startCommand(0, 1)
        ShadowLooper.idleMainLooper()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        tile.onClick()
        bar.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        ShadowLooper.idleMainLooper()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        tile.onClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(app.getSharedPreferences(app.getString(R.string.app_name), 0).getBoolean("is_service_enable_key", false))
        bar.destroy()
    }

    @Test
    fun aCircledRegionIsCroppedToItsBounds() {
        val screen = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        screen.eraseColor(Color.WHITE)
        for (x in 100 until 220) for (y in 80 until 180) screen.setPixel(x, y, Color.BLUE)
        val circling = CirclingView(app, null)
        circling.measure(400, 300)
        circling.layout(0, 0, 400, 300)
        var area: Rect? = null
        circling.onAreaSelected = { area = it }

        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Int, y: Int) =
            circling.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x.toFloat(), y.toFloat(), 0))
        touch(MotionEvent.ACTION_DOWN, 100, 80)
        touch(MotionEvent.ACTION_MOVE, 100, 80)
        touch(MotionEvent.ACTION_MOVE, 160, 130)
        touch(MotionEvent.ACTION_MOVE, 220, 180)
        touch(MotionEvent.ACTION_UP, 220, 180)
        assertEquals(Rect(100, 80, 220, 180), area)
        assertEquals(area, circling.selectedBox)

        val crop = ScreenCaptureWorker.cropBitmap(screen, Rect(0, 0, 400, 300), area!!)
        assertEquals(120, crop.width)
        assertEquals(100, crop.height)
        assertEquals(Color.BLUE, crop.getPixel(0, 0))
        assertEquals(Color.BLUE, crop.getPixel(119, 99))
    }

    @Test
    fun theAnswerAboutACircledImageIsShownInTheOverlayChat() {
        val server = backend.BackendServer.start(0)
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        try {
            ShadowSettings.setCanDrawOverlays(true)
            app.getSharedPreferences(app.getString(R.string.app_name), 0).edit()
                .putString("key_user_id", "user-1").putInt("count_remaining_use_chat_key", 5)
                .putLong("last_accessed_data_key_2", System.currentTimeMillis()).commit()
            val host = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
            val image = Bitmap.createBitmap(120, 100, Bitmap.Config.ARGB_8888)
            val sheet = ChatServerSheet(host, image, "Explain this image", "", {})
            sheet.show()
            val list = sheet.contentView.findViewById<RecyclerView>(R.id.rcvContainer)
            fun answer() = (list.adapter as ChatMessageAdapter).differ.currentList
                .map { it as ResMessageNew.Message }.firstOrNull { it.role == "assistant" }
            val end = System.currentTimeMillis() + 10_000
            while (answer() == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            val content = answer()!!.content
            assertTrue(content, content.contains("Explain this image") && content.contains("Image attached: yes"))
        } finally {
            server.stop()
            System.clearProperty("aiassistant.backend.url")
        }
    }

    @Test
    fun puttingTheSPenBackAsksTheServiceToExit() {
        ShadowSettings.setCanDrawOverlays(true)
        val controller = Robolectric.buildService(ViewHolderService::class.java, Intent("ACTION_SHOW_VIEWS")).create().startCommand(0, 1)
        app.sendBroadcast(Intent("com.samsung.pen.INSERT").putExtra("penInsert", false))
        app.sendBroadcast(Intent("com.samsung.pen.INSERT").putExtra("penInsert", true))
        ShadowLooper.idleMainLooper()
        assertEquals("ACTION_EXIT", shadowOf(app).nextStartedService.action)
        controller.destroy()
    }
}

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.SelectLoginActivity
import com.talsania.aiassistant.ui.services.floatings.ViewHolderService
import com.talsania.aiassistant.ui.services.floatings.screenCircling.CirclingView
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
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

/** The floating assistant: its service and bar, the crop of a circled region, the overlay chat, the S-Pen receiver. */
@RunWith(RobolectricTestRunner::class)
class FloatingAssistantTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showStartsTheServiceInTheForegroundWithItsBarAndExitStopsIt() {
        ShadowSettings.setCanDrawOverlays(true)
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
    }

    @Test
    fun theServiceSwitchedOnAsksForScreenCaptureAndAGrantShowsTheBar() {
        val prefs = app.getSharedPreferences(app.getString(R.string.app_name), 0)
        prefs.edit().putBoolean("is_service_enable_key", true).commit()
        val activity = Robolectric.buildActivity(SelectLoginActivity::class.java).setup().get()
        val consent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        assertEquals("ACTION_SHOW_VIEWS", shadowOf(app).nextStartedService.action)
        assertTrue(prefs.getBoolean("key_is_turn_on_quick_action", false))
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
    fun theEnhanceReplyFromTheBackendIsShownOnTheOcrScreen() {
        val server = backend.BackendServer.start(0)
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = OcrFragment().apply { capturedBitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888) }
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fragment.binding.btnEnhance.performClick()
            val end = System.currentTimeMillis() + 10_000
            while (fragment.binding.tvOcrText.text.isEmpty() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            val shown = fragment.binding.tvOcrText.text.toString()
            assertTrue(shown, shown.startsWith("Stand-in image reading (OPENAI model): got an image of "))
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

package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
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

/** The floating assistant: its service and bar, screen circling and the crop of the circled part. */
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
        assertTrue(windows.views.any { it.findViewById<android.view.View>(com.talsania.aiassistant.R.id.iv_floatingBar) != null })

        controller.withIntent(Intent("ACTION_EXIT")).startCommand(0, 2)
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(windows.views.any { it.findViewById<android.view.View>(com.talsania.aiassistant.R.id.iv_floatingBar) != null })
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
}

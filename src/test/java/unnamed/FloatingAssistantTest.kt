package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.projection.MediaProjectionManager
import android.os.Looper
import android.os.SystemClock
import android.service.quicksettings.Tile
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.activities.SelectLoginActivity
import com.talsania.aiassistant.ui.activities.SplashScreenActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

private val app get() = RuntimeEnvironment.getApplication()
private val windows get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))

/** The root of the overlay window that shows [id], laid out as the window manager lays it. */
private fun window(id: Int): View {
    ShadowLooper.idleMainLooper()
    return windows.views.last { it.findViewById<View>(id) != null }
}

/** Where the middle of [view] is in its window. */
private fun middle(view: View): Pair<Float, Float> {
    val at = IntArray(2)
    view.getLocationInWindow(at)
    return Pair(at[0] + view.width / 2f, at[1] + view.height / 2f)
}

/** One touch event of a finger that went down at [down], given to the window's root. */
private fun touch(window: View, down: Long, action: Int, at: Pair<Float, Float>) {
    val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.first, at.second, 0)
    window.dispatchTouchEvent(event)
    event.recycle()
}

/** A finger on [window]: down at the first point, moving through the others, up at the last. */
private fun finger(window: View, vararg points: Pair<Float, Float>) {
    val down = SystemClock.uptimeMillis()
    touch(window, down, MotionEvent.ACTION_DOWN, points.first())
    for (point in points.drop(1)) touch(window, down, MotionEvent.ACTION_MOVE, point)
    touch(window, down, MotionEvent.ACTION_UP, points.last())
    ShadowLooper.idleMainLooper()
}

/** A finger's tap on the view [id] of the window that shows it. */
private fun tap(id: Int) {
    val window = window(id)
    finger(window, middle(window.findViewById(id)))
}

private fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/**
 * From the launcher, with the quick action switched on: the screen-capture consent given, the
 * floating assistant's service starts; a tap on its bar opens the menu, whose circling item opens
 * the circling overlay, on which a finger draws an area. Returns the service's controller.
 */
private fun circleAnAreaFromTheLauncher(): org.robolectric.android.controller.ServiceController<ViewHolderService> {
    ShadowSettings.setCanDrawOverlays(true)
    val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
    val next = shadowOf(splash).nextStartedActivity
    assertEquals(SelectLoginActivity::class.java.name, next.component?.className)
    val prefs = app.getSharedPreferences(app.getString(R.string.app_name), 0)
    prefs.edit().putBoolean("is_service_enable_key", true).commit()
    val activity = Robolectric.buildActivity(SelectLoginActivity::class.java, next).setup().get()
    val consent = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
    assertTrue(prefs.getBoolean("key_is_turn_on_quick_action", false))
    val service = Robolectric.buildService(ViewHolderService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    tap(R.id.iv_floatingBar)
    val menu = window(R.id.rv_menu)
    finger(menu, middle((menu.findViewById<RecyclerView>(R.id.rv_menu)).getChildAt(0)))
    ShadowLooper.idleMainLooper()
    val circling = window(R.id.view_circlingView)
    assertFalse(circling.findViewById<View>(R.id.btnDone).isShown)
    finger(circling, 100f to 80f, 100f to 80f, 160f to 130f, 220f to 180f)
    // The overlay steps aside while the circled area is captured, then comes back.
    ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
    for (button in listOf(R.id.btnDone, R.id.btnAgain, R.id.btnImageChat)) assertTrue(circling.findViewById<View>(button).isShown)
    return service
}

/**
 * The floating assistant: its service, the bar a finger drags to the trash, the menu, circling an area
 * with a finger to the OCR screen, the crop of a circled region, the quick tile, the overlay chat, the
 * S-Pen receiver. A finger's touches go to the overlay window's root view, as the system hands them to
 * the window (the helpers above).
 */
@RunWith(RobolectricTestRunner::class)
class FloatingAssistantTest {
    @After
    fun tearDown() {
        stopKoin()
        AppStateManager.previewBitmap = null
        // Robolectric drops the receivers after each test; a service that a failed test left running
        // keeps the flag that would stop the next test's service from registering its own.
        PenInsertReceiver.registered = false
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
            val service = circleAnAreaFromTheLauncher()
            // This host gives no frame, so the capture ends with no image: a made-up one stands in for the circled area.
            assertEquals(null, AppStateManager.previewBitmap)
            AppStateManager.previewBitmap = Bitmap.createBitmap(120, 100, Bitmap.Config.ARGB_8888)
            tap(R.id.btnDone)
            val fragment = OverlayWindow.activeWindows.filterIsInstance<OcrFragment>().last()
            assertTrue(windows.views.contains(fragment.rootContainer))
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
    fun aFingerDragsTheBarOntoTheTrashAndTheAssistantCloses() {
        ShadowSettings.setCanDrawOverlays(true)
        val controller = Robolectric.buildService(ViewHolderService::class.java, Intent("ACTION_SHOW_VIEWS")).create().startCommand(0, 1)
        val bar = window(R.id.iv_floatingBar)
        val trash = windows.views.single { it is FloatingMainBar.TrashView }
        val start = middle(bar.findViewById(R.id.iv_floatingBar))
        val from = bar.layoutParams as WindowManager.LayoutParams
        val (fromX, fromY) = from.x to from.y
        val down = SystemClock.uptimeMillis()
        touch(bar, down, MotionEvent.ACTION_DOWN, start)
        touch(bar, down, MotionEvent.ACTION_MOVE, start.first + 30 to start.second + 30)
        // The trash shows once the bar moves: the finger takes the bar onto it.
        assertTrue(trash.isShown)
        val to = trash.layoutParams as WindowManager.LayoutParams
        val onTrash = start.first + (to.x - fromX) to start.second + (to.y - fromY)
        touch(bar, down, MotionEvent.ACTION_MOVE, onTrash)
        // The bar's window snaps onto the trash; lifting the finger there asks the service to exit.
        assertEquals(to.x to to.y, from.x to from.y)
        touch(bar, down, MotionEvent.ACTION_UP, onTrash)
        ShadowLooper.idleMainLooper()
        val exit = shadowOf(app).nextStartedService
        assertEquals("ACTION_EXIT", exit.action)
        controller.withIntent(exit).startCommand(0, 2)
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertFalse(windows.views.any { it.findViewById<View>(R.id.iv_floatingBar) != null })
        controller.destroy()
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAnswerAboutACircledImageIsShownInTheOverlayChat() {
        val server = backend.BackendServer.start(0)
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        try {
            ShadowSettings.setCanDrawOverlays(true)
            app.getSharedPreferences(app.getString(R.string.app_name), 0).edit()
                .putString("key_user_id", "user-1").putInt("count_remaining_use_chat_key", 5)
                .putLong("last_accessed_data_key_2", System.currentTimeMillis()).commit()
            val host = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
            val image = Bitmap.createBitmap(120, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            val sheet = ChatServerSheet(host, image, "Explain this image", "", {})
            sheet.show()
            // The sheet's window takes the keyboard's input for its text box.
            assertEquals(0, sheet.getLayoutParams().flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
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
            // The picture sent shows in the sheet's attachment row (the list's items have views of the same ids), and the
            // answer reads whole above that row, in the list's view.
            val rows = (sheet.contentView as ViewGroup).getChildAt(1) as ViewGroup
            val attachment = rows.children.single { it.id == R.id.layoutDataSpecial }
            assertTrue(attachment.isShown)
            assertTrue((attachment.findViewById<ImageView>(R.id.imvFileSend).drawable as BitmapDrawable).bitmap === image)
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) // the list scrolls to its end 100 ms after an update
            val answerText = list.children.map { it.findViewById<TextView>(R.id.txtContent) }.single { it.text.toString() == content }
            fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
            val scroller = rows.children.single { it.id == R.id.svContainer }
            assertTrue(answerText.layout.lineCount >= content.lines().size)
            assertTrue(top(answerText) >= top(scroller))
            assertTrue(top(answerText) + answerText.height <= top(scroller) + scroller.height)
            assertTrue(top(scroller) + scroller.height <= top(attachment))
            // The question's row shows the picture sent. A finger touches the answer, as one does reading it, then taps Ask
            // again, five times in this first chat (only the question and its answer in it), the window laid out and drawn
            // after each tap as a device draws its frames; each re-ask sends the picture, and the text box keeps the focus.
            fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
            val question = row(list.adapter!!.itemCount - 2).findViewById<ImageView>(R.id.imvFileSend)
            waitFor { question.drawable != null }
            assertEquals(Color.BLUE, (question.drawable as BitmapDrawable).bitmap.getPixel(80, 80))
            val root = sheet.contentView.rootView
            fun frame() {
                val (width, height) = Pair(root.width, root.height)
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, width, height)
                root.draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)))
                ShadowLooper.idleMainLooper()
            }
            var latest = answer()!!
            repeat(5) {
                assertEquals(2, list.adapter!!.itemCount)
                finger(root, middle(row(1).findViewById(R.id.txtContent)))
                frame()
                finger(root, middle(row(1).findViewById(R.id.btnReask)))
                frame()
                waitFor { answer().let { it != null && it.timestamp != latest.timestamp } }
                frame()
                latest = answer()!!
                assertTrue(latest.content, latest.content.contains("Image attached: yes"))
            }
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            assertTrue(sheet.contentView.findViewById<View>(R.id.edtChat).isFocused)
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

/**
 * Image chat from the circling, in a class (a JVM) of its own: the floating assistant keeps the
 * process's application (AppStateManager's context, which opens the chat screen) and its circling
 * overlay from the first test that uses them.
 */
@RunWith(RobolectricTestRunner::class)
class FloatingImageChatTest {
    @After
    fun tearDown() {
        stopKoin()
        BillingClient.resetForTest()
        AppStateManager.previewBitmap = null
    }

    @Test
    fun imageChatFromTheCirclingAsksAPremiumUsersQuestionWithTheCrop() {
        val server = backend.BackendServer.start(0)
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        try {
            // The send asks premium for an image: the launcher restores this purchase.
            BillingClient.purchaseForTest("com.talsania.aianywhere.weekly")
            val service = circleAnAreaFromTheLauncher()
            val crop = Bitmap.createBitmap(120, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            AppStateManager.previewBitmap = crop
            tap(R.id.btnImageChat)
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ChatActivity::class.java.name }
            assertTrue(opened.getBooleanExtra("image_from_service", false))
            val chat = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
            assertEquals(120, chat.bitmapImage.width)
            assertEquals(Color.BLUE, chat.bitmapImage.getPixel(60, 50))
            assertTrue(chat.getBinding().layoutDataSpecial.isShown)
            Thread.sleep(1100) // the send button takes one tap a second
            chat.getBinding().edtMessage.setText("What is in this picture")
            chat.getBinding().sendBtn.performClick()
            fun answer() = chat.adapterMessage.differ.currentList.map { it as ResMessageNew.Message }.firstOrNull { it.role == "assistant" }
            waitFor { answer() != null }
            val content = answer()!!.content
            assertTrue(content, content.contains("What is in this picture") && content.contains("Image attached: yes"))
            service.destroy()
        } finally {
            server.stop()
            System.clearProperty("aiassistant.backend.url")
        }
    }
}

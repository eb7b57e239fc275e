package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class OverlayWindow(
    @JvmField val context: Context,
) {
    @JvmField
    var attached = false

    @JvmField
    var showCallback: Function0<*>? = null

    @JvmField
    var hideCallback: Function0<*>? = null

    val lazyPj0 = lazy { AppComponent.getInstance() }

    val lazyLogger = lazy { ClassNameHelper(this::class) }

    val lazyWindowManager = lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    @JvmField
    val size: Point = Point(0, 0)

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    val windowWidth: Int = -2

    val windowHeight: Int = -2

    /**
     * 51 is Gravity.TOP | Gravity.LEFT (48 | 3), so x and y count from the top-left corner.
     */
    val gravity: Int = 51

    /**
     * An overlay window at position, sized getWidth() x getHeight(). It takes key input only when
     * isFocusable() says so.
     */
    val lazyLayoutParams = lazy {
        val focus = if (isFocusable()) 0 else WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        WindowManager.LayoutParams(
            getWidth(), getHeight(), WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            focus or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT,
        ).also {
            it.gravity = gravity
            it.x = position.x
            it.y = position.y
        }
    }

    /** While shown, the home and recent-apps keys close the window. */
    val lazyReceiverState = lazy { ReceiverState(HomeKeyReceiver({ detach() }, { detach() })) }

    val contentView: View

    val rootContainer: OverlayContainerView

    /**
     * getLayoutId() is called here, during superclass construction, so subclass fields are not yet
     * initialized when it runs.
     */
    init {
        // The windows are built with the application or service context, which carries no app
        // theme: the content is inflated in the app's theme, which its Material views need.
        val container = OverlayContainerView(android.view.ContextThemeWrapper(context, com.talsania.aiassistant.R.style.AppTheme), null)
        // Only a draggable window's container (isDraggable(), asked here during construction like
        // getLayoutId) takes a drag from its children; in the others (the floating bar, the
        // circling overlay) the views get the finger's moves themselves.
        if (isDraggable()) container.onDragListener = { dx, dy -> onDrag(dx, dy) }
        container.onBackListener = {
            if (isDismissable()) {
                detach()
                true
            } else {
                false
            }
        }
        container.onKeyListener = { false }
        val view = LayoutInflater.from(container.context).inflate(getLayoutId(), null)
        contentView = view
        // The content fills the container.
        container.addView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        rootContainer = container
    }

    @JvmField
    var viewIndex: Int = -1

    val orientationListener: OrientationListener = OrientationListener(this, context)

    val lifecycleRegistry: OverlayLifecycleOwner = OverlayLifecycleOwner()

    val lazyScope = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    val pj0: AppComponent2
        get() = lazyPj0.value

    open fun getWidth(): Int = windowWidth

    open fun getHeight(): Int = windowHeight

    open val position: Point
        get() = size

    open fun isFocusable(): Boolean = false

    open fun isDraggable(): Boolean = false

    /** Asked on the back key: true when the window has handled it (for example by closing). */
    open fun isDismissable(): Boolean = this is DismissibleOverlay

    /** Whether a broadcast receiver is registered while the window is shown. */
    open val usesReceiver: Boolean
        get() = this is OcrFragment

    /** Whether the window follows the screen's rotation while shown. */
    open val followsOrientation: Boolean
        get() = false

    abstract fun getLayoutId(): Int

    fun getCoroutineScope(): CoroutineScope = lazyScope.value

    fun getLogger(): ClassNameHelper = lazyLogger.value

    fun getWindowManager(): WindowManager = lazyWindowManager.value

    fun getLayoutParams(): WindowManager.LayoutParams = lazyLayoutParams.value

    /** A drag of the container by (dx, dy) from where it started moves a draggable window. */
    open fun onDrag(dx: Int, dy: Int) {
        if (!isDraggable()) return
        getLayoutParams().x += dx
        getLayoutParams().y += dy
        updateLayout()
    }

    open fun runHideCallback() {
        hideCallback?.invoke()
    }

    /**
     * Keeps the window on screen. For example, a 1080-wide screen and a 300-wide container limit x
     * to 0..780. A container wider than the screen yields a negative maxX, which is returned.
     */
    fun clampX(targetX: Int): Int {
        var dx = targetX
        if (dx < 0) dx = 0
        val maxX = PopupPositionUtils.getOrientedScreenSize()[0] - rootContainer.width
        return if (dx > maxX) maxX else dx
    }

    fun clampY(targetY: Int): Int {
        var dy = targetY
        if (dy < 0) dy = 0
        val maxY = PopupPositionUtils.getOrientedScreenSize()[1] - rootContainer.height
        return if (dy > maxY) maxY else dy
    }

    open fun startWindowTasks() {
        if (usesReceiver) {
            val receiverState = lazyReceiverState.value
            if (!receiverState.registered) {
                val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(receiverState.receiver, filter, Context.RECEIVER_EXPORTED)
                } else {
                    context.registerReceiver(receiverState.receiver, filter)
                }
                receiverState.registered = true
            }
        }
        showCallback?.invoke()
    }

    open fun updateLayout() {
        getLayoutParams().x = clampX(getLayoutParams().x)
        getLayoutParams().y = clampY(getLayoutParams().y)
        // Any exception from updateViewLayout is swallowed, leaving the clamped params set.
        try {
            getWindowManager().updateViewLayout(rootContainer, getLayoutParams())
        } catch (e: Exception) {
        }
    }

    open fun onConfigChanged() {}

    open fun attach() {
        // A repeated attach does nothing.
        if (attached) return

        // Refuses without the overlay permission check passing or off the main thread. In that
        // case attached stays false.
        if (!Settings.canDrawOverlays(context)) {
            getLogger().d("attach refused: no overlay permission")
            return
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getLogger().d("attach refused: not on the main thread")
            return
        }
        // The view is added before the lifecycle is marked RESUMED and the window is listed as
        // active.
        getWindowManager().addView(rootContainer, getLayoutParams())
        lifecycleRegistry.registry.currentState = Lifecycle.State.RESUMED
        activeWindows.add(this)
        if (followsOrientation) {
            orientationListener.enable()
        }
        attached = true
    }

    open fun detach() {
        if (!attached) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getLogger().d("detach refused: not on the main thread")
            return
        }
        if (usesReceiver) {
            val receiverState = lazyReceiverState.value
            if (receiverState.registered) {
                // An unregister failure is ignored, and the flag is still cleared so a later show
                // registers again.
                try {
                    context.unregisterReceiver(receiverState.receiver)
                } catch (e: Exception) {
                    getLogger().d("unregister failed: $e")
                }
                receiverState.registered = false
            }
        }
        // Coroutines are cancelled before the view is removed; the scope stays usable for a later
        // attach.
        getCoroutineScope().coroutineContext.cancelChildren()
        getWindowManager().removeView(rootContainer)
        lifecycleRegistry.registry.currentState = Lifecycle.State.CREATED
        activeWindows.remove(this)
        if (followsOrientation) {
            orientationListener.disable()
        }
        attached = false
    }

    /** Puts the window on screen and, once it is there, starts its tasks (receiver, show callback). */
    open fun show() {
        attach()
        if (attached) startWindowTasks()
    }

    /** Takes the window off screen, then runs the hide callback; a window not shown is left alone. */
    open fun hide() {
        if (!attached) return
        detach()
        runHideCallback()
    }

    /** The home-key receiver and whether it is registered now. */
    class ReceiverState(val receiver: HomeKeyReceiver) {
        var registered = false
    }

    companion object {
        /**
         * Holds attached windows. It is changed only by attach and detach, and only on the main
         * thread.
         */
        @JvmField
        val activeWindows: ArrayList<OverlayWindow> = ArrayList()
    }
}

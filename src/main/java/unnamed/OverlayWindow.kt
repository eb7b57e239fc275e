package unnamed

import android.content.Context
import android.content.IntentFilter
import android.graphics.Point
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

abstract class OverlayWindow(
    @JvmField val context: Context,
) {
    @JvmField
    var attached = false

    @JvmField
    var showCallback: Function0<*>? = null

    @JvmField
    var hideCallback: Function0<*>? = null

    val lazyPj0: LazyValue = LazyFactory.lazySynchronized(DefaultProvider(5))

    val lazyLogger: LazyValue = LazyFactory.lazySynchronized(OverlayAction(this, 1))

    val lazyWindowManager: LazyValue = LazyFactory.lazySynchronized(OverlayAction(this, 2))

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

    val lazyLayoutParams: LazyValue = LazyFactory.lazySynchronized(OverlayAction(this, 3))

    val lazyReceiverState: LazyValue = LazyFactory.lazySynchronized(OverlayAction(this, 4))

    val contentView: View

    val rootContainer: OverlayContainerView

    /**
     * getLayoutId() is called here, during superclass construction, so subclass fields are not yet
     * initialized when it runs.
     */
    init {
        val dragListener = OverlayAction(this, 5)
        val backListener = OverlayAction(this, 6)
        val keyListener = OverlayAction(this, 7)
        val container = OverlayContainerView(context, null)
        container.onDragListener = dragListener
        container.onBackListener = backListener
        container.onKeyListener = keyListener
        val view = ContextUtils.layoutInflater(container.context).inflate(getLayoutId(), null)
        contentView = view
        // -1 is MATCH_PARENT, so the content fills the container.
        container.addView(contentView, ViewGroup.LayoutParams(-1, -1))
        rootContainer = container
    }

    @JvmField
    var viewIndex: Int = -1

    val orientationListener: OrientationListener = OrientationListener(this, context)

    val lifecycleRegistry: OverlayLifecycleOwner = OverlayLifecycleOwner()

    val lazyScope: LazyValue = LazyFactory.lazySynchronized(DefaultProvider(6))

    val pj0: AppComponent2
        get() = lazyPj0.value as AppComponent2

    open val width: Int
        get() = windowWidth

    open val height: Int
        get() = windowHeight

    open val position: Point
        get() = size

    open val isFocusable: Boolean
        get() =
            false

    open val isDraggable: Boolean
        get() =
            false

    open val isDismissable: Boolean
        get() =
            this is DismissibleOverlay

    /** Whether a broadcast receiver is registered while the window is shown. */
    open val usesReceiver: Boolean
        get() =
            this is OcrFragment

    abstract fun getLayoutId(): Int

    fun getCoroutineScope(): CoroutineScope2 = lazyScope.value as CoroutineScope2

    fun getLogger(): ClassNameHelper = lazyLogger.value as ClassNameHelper

    fun getWindowManager(): WindowManager =
        lazyWindowManager.value as WindowManager

    fun getLayoutParams(): WindowManager.LayoutParams =
        lazyLayoutParams.value as WindowManager.LayoutParams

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
        val maxX = ScreenUtils.screenSize()[0] - rootContainer.width
        return if (dx > maxX) maxX else dx
    }

    fun clampY(targetY: Int): Int {
        var dy = targetY
        if (dy < 0) dy = 0
        val maxY = ScreenUtils.screenSize()[1] - rootContainer.height
        return if (dy > maxY) maxY else dy
    }

    open fun startWindowTasks() {
        if (usesReceiver) {
            val receiverState = lazyReceiverState.value as CoreServices
            if (!receiverState.registered) {
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 26 && sdk >= 33) {
                    ReceiverCompat.register(
                        receiverState.context,
                        receiverState.lazyReceiver.value as SystemEventReceiver,
                        receiverState.lazyFilter.value as IntentFilter,
                    )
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
        if (!ContextUtils.isOverlayAllowed(context)) {
            getLogger()
            return
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getLogger()
            return
        }
        // The view is added before the lifecycle is marked RESUMED and the window is listed as
        // active.
        getWindowManager().addView(rootContainer, getLayoutParams())
        lifecycleRegistry.registry.setCurrentState(State2.RESUMED)
        activeWindows.add(this)
        if (this is FloatingMainBar) {
            orientationListener.enable()
        }
        attached = true
    }

    open fun detach() {
        if (!attached) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getLogger()
            return
        }
        if (usesReceiver) {
            val receiverState = lazyReceiverState.value as CoreServices
            if (receiverState.registered) {
                // An unregister failure is ignored, and the flag is still cleared so a later show
                // registers again.
                try {
                    receiverState.context.unregisterReceiver(receiverState.lazyReceiver.value as SystemEventReceiver)
                } catch (e: Exception) {
                    receiverState.lazyLogger.value as ClassNameHelper
                }
                receiverState.registered = false
            }
        }
        // Coroutines are cancelled before the view is removed.
        JobUtils.cancel(getCoroutineScope().coroutineContext)
        getWindowManager().removeView(rootContainer)
        lifecycleRegistry.registry.setCurrentState(State2.CREATED)
        activeWindows.remove(this)
        if (this is FloatingMainBar) {
            orientationListener.disable()
        }
        attached = false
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

package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.talsania.aiassistant.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The floating assistant's bar: a small overlay window that ViewHolderService shows over other
 * apps. FloatingDragListener (kind 2) moves it with the finger and drops it on the trash target
 * (a second overlay, shown only while dragging), which asks ViewHolderService to exit; released
 * elsewhere it slides to the nearer side edge. A tap opens its menu (FloatingMenuView); kinds 0
 * and 1 of the same listener take the key picked in the bar's popups and give it to [viewModel].
 */
class FloatingMainBar(context: Context) : OverlayWindow(context) {
    /** The bar's state: the key last picked in one of its popups; the circling key starts the circling. */
    class BarViewModel {
        val pickedKey = MutableStateFlow<String?>(null)

        fun handleKey(key: String) {
            pickedKey.value = key
            if (key == KEY_CIRCLE) FloatingController.selectArea()
        }
    }

    /** The trash target: a plain view the drag shows and hides. */
    class TrashView(context: Context) : AppCompatImageView(context) {
        fun showView() {
            visibility = View.VISIBLE
        }

        fun hideView() {
            visibility = View.GONE
        }
    }

    val viewModel = BarViewModel()

    /** The view the window manager holds: dragging moves it. */
    val dragView: View
        get() = rootContainer

    var fadeAnimator: Animator? = null

    /** True once the finger has moved more than 20 px in the current gesture. */
    var isFadeActive = false

    /** True while the bar is inside the trash box, so the shake plays once on entry. */
    var isDragging = false
    var savedX = 0
    var savedY = 0
    var dragOffsetX = 0f
    var dragOffsetY = 0f

    @get:JvmName("barLayoutParams")
    val layoutParams: WindowManager.LayoutParams
        get() = getLayoutParams()

    @get:JvmName("barWindowManager")
    val windowManager: WindowManager
        get() = getWindowManager()

    val trashView = TrashView(context).apply {
        setImageResource(R.drawable.bg_g3_icon)
        visibility = View.GONE
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT,
        ).also { it.gravity = Gravity.TOP or Gravity.LEFT }
    }

    init {
        val bar = contentView.findViewById<View>(R.id.iv_floatingBar)
        // The bar is clickable so that it stays the touch target after ACTION_DOWN; the listener
        // consumes the release of a drag, so a drag is not also a click.
        bar.setOnTouchListener(FloatingDragListener(this, 2).let { drag -> View.OnTouchListener { v, e -> drag(v, e) as Boolean } })
        bar.setOnClickListener {
            FloatingMenuView(context).apply {
                anchorView = bar
                menuPresenter = FloatingDragListener(this@FloatingMainBar, 1)
                (menuAdapter.value as MenuItemAdapter).setData(listOf(ListItem(KEY_CIRCLE, context.getString(R.string.msg_create_selection_area), false)))
            }.show()
        }
    }

    override fun getLayoutId(): Int = R.layout.floating_main_bar

    /** The trash overlay goes on screen with the bar and leaves with it. */
    override fun attach() {
        super.attach()
        if (attached && trashView.parent == null) {
            try {
                windowManager.addView(trashView, trashView.layoutParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun detach() {
        if (trashView.parent != null) {
            try {
                windowManager.removeView(trashView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.detach()
    }

    /** Brings the bar back after a popup: on screen and fully opaque. */
    fun showFully() {
        fadeAnimator?.cancel()
        show()
        dragView.alpha = 1f
    }

    /** A short sideways shake of the trash target. */
    fun shakeTrashView() {
        ObjectAnimator.ofFloat(trashView, View.TRANSLATION_X, 0f, 12f, -12f, 8f, -8f, 0f)
            .setDuration(300L)
            .start()
    }

    /** Slides the bar to the nearer side edge, keeping it on screen. */
    fun animateToSnap() {
        val screenWidth = PopupPositionUtils.getOrientedScreenSize()[0]
        val fromX = layoutParams.x
        val toX = clampX(if (fromX + rootContainer.width / 2 < screenWidth / 2) 0 else screenWidth)
        layoutParams.y = clampY(layoutParams.y)
        ValueAnimator.ofInt(fromX, toX).apply {
            duration = 250L
            addUpdateListener {
                layoutParams.x = it.animatedValue as Int
                try {
                    windowManager.updateViewLayout(dragView, layoutParams)
                } catch (e: Exception) {
                }
            }
        }.start()
    }

    /** Whether the bar's menu button is on the left half of the screen (set by PutLeftCoroutine). */
    val isLeft = MutableStateFlow(true)

    companion object {
        /** The menu's key that starts circling an area of the screen. */
        const val KEY_CIRCLE = "circle"
    }
}

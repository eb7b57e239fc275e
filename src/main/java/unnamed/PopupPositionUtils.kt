/*
 * Computes popup offsets around an anchor rectangle inside a parent rectangle, and reports the
 * screen size in the display's current orientation. Each offset function starts at the anchor's
 * left edge. When the popup would overflow the parent's width, it moves to the anchor's right
 * side, and it is centred when that pushes it past the left edge. x is returned relative to the
 * parent's left. The window manager is fetched lazily from the application instance.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.SparseIntArray
import android.view.Surface
import android.view.WindowManager
import com.talsania.aiassistant.AIAnywhereApplication

object PopupPositionUtils {
    fun computeHorizontalAnchorOffset(
        anchorRect: Rect,
        parentRect: Rect,
        itemWidth: Int,
        itemHeight: Int
    ): Pair<Int, Int> {
        parentRect.height()
        val parentWidth = parentRect.width()

        // The overflow test adds the item height as well. E.g. parent 0..1080, item 200x100,
        // anchor 900..1000: xOff = 300, 900 + 300 >= 1080, so x = 1000 - 300 = 700.
        val xOff: Int = itemHeight + itemWidth + parentRect.left

        var x = anchorRect.left
        val y = anchorRect.top - parentRect.top

        // 判断右侧有没有位置显示，没有则放在左边
        if (x + xOff >= parentWidth) {
            x = anchorRect.right - xOff

            // 左侧也没有位置显示，则对其放在屏幕中间
            if (x <= 0) {
                x = (parentWidth - itemWidth) / 2
            }
        }

        x -= parentRect.left

        return Pair(x, y)
    }

    fun computeBelowAnchorOffset(
        anchorRect: Rect,
        parentRect: Rect,
        itemWidth: Int,
        itemHeight: Int
    ): Pair<Int, Int> {
        val parentHeight = parentRect.height()
        val parentWidth = parentRect.width()
        val layoutMargin = 0

        // Space below the anchor must exceed parent.top plus the item height; otherwise y becomes
        // the anchor top when that exceeds the same amount, else the vertical centre, and y is not
        // shifted by parent.top here. E.g. parent 1080x2000 at 0,0, item 300x400, anchor
        // 1700..1800: 200 <= 400 and 1700 > 400, so y = 1700.
        val needHeight: Int = parentRect.top + itemHeight
        "parentHeight: $parentHeight, needHeight: $needHeight, itemHeight: ${itemHeight}, layoutMargin: $layoutMargin, parentRect: $parentRect".logDebug()

        // 默认在锚点下方显示
        var x = anchorRect.left
        var y = anchorRect.bottom

        // 判断底部是不是有位置显示
        if (parentHeight - anchorRect.bottom <= needHeight) {
            // 底部没位置，在上方显示
            y = if (anchorRect.top > needHeight) {
                anchorRect.top
            } else {
                // 中间
                (parentHeight - itemHeight) / 2
            }
        }

        // 判断右边有没有位置显示，没有则靠右边显示
        if (x + itemWidth + parentRect.left >= parentWidth) {
            //  靠右边显示
            x = anchorRect.right - itemWidth - parentRect.left
            // 左侧也没有位置显示，则对其放在屏幕中间
            if (x <= 0) {
                x = (parentWidth - itemWidth) / 2
            }
        }
        // Applied after centring too, so a centred x is also shifted by parent.left.
        x -= parentRect.left

        return Pair(x, y)
    }


    fun computeAboveAnchorOffset(
        anchorRect: Rect,
        parentRect: Rect,
        itemWidth: Int,
        itemHeight: Int,
    ): Pair<Int, Int> {
        val parentHeight = parentRect.height()
        val parentWidth = parentRect.width()

        val needHeight = parentRect.top + itemHeight

        var x = anchorRect.left
        var y = anchorRect.bottom

        // 判断底部是不是有位置显示
        if (parentHeight - anchorRect.bottom <= needHeight) {
            // 底部没位置，在上方显示
            y = if (anchorRect.top > needHeight) {
                // Here the popup ends at the anchor top, and y is then made relative to
                // parent.top.
                anchorRect.top - itemHeight
            } else {
                // 中间
                (parentHeight - itemHeight) / 2
            }
        }

        y -= parentRect.top


        // 判断右边有没有位置显示，没有则靠右边显示
        if (x + itemWidth + parentRect.left >= parentWidth) {
            //  靠右边显示
            x = anchorRect.right - itemWidth - parentRect.left
            // 左侧也没有位置显示，则对其放在屏幕中间
            if (x <= 0) {
                x = (parentWidth - itemWidth) / 2
            }
        }
        x -= parentRect.left

        return Pair(x, y)
    }


    val windowManagerLazy = lazy {
        AIAnywhereApplication.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
    }

    /**
     * Returns width then height; when the metrics' shape disagrees with the real display size, the
     * metrics' values are swapped. Throws if the window service is null.
     */
    fun getOrientedScreenSize(): IntArray {
        val displayMetrics = DisplayMetrics()
        windowManagerLazy.value!!.defaultDisplay.getMetrics(displayMetrics)

        // displayMetrics 是显示方向的尺寸，Point 是物理方向的尺寸
        // 物理方向
        val isLandscapeOriented =
            displayMetrics.heightPixels > displayMetrics.widthPixels
        val realSize = Point()
        windowManagerLazy.value!!.defaultDisplay.getRealSize(realSize)
        val isLandscape = realSize.y > realSize.x

        // 不相等，说明与显示方向不一致，宽高和显示方向一致
        if (isLandscapeOriented != isLandscape) {
            return intArrayOf(displayMetrics.heightPixels, displayMetrics.widthPixels)
        }


        return intArrayOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }


    /**
     * Maps each Surface rotation constant to a fixed value, built on first access.
     */
    val rotationLazy =
        lazy {
            SparseIntArray().apply {
                append(Surface.ROTATION_0, 90)
                append(Surface.ROTATION_90, 0)
                append(Surface.ROTATION_180, 270)
                append(Surface.ROTATION_270, 180)
            }
        }

    init {
        SparseIntArray().apply {
            append(Surface.ROTATION_0, 90)
            append(Surface.ROTATION_90, 0)
            append(Surface.ROTATION_180, 270)
            append(Surface.ROTATION_270, 180)
        }
    }
}

/*
 * Shows a full-screen transparent dialog that dims the activity's content with a painted bitmap
 * and draws copies of chosen views back on top at their on-screen positions. A tooltip box with a
 * title, text and an arrow is placed next to a given point by positionTooltip. The activity
 * content size and a status-bar offset are captured at construction, and every window y coordinate
 * is reduced by that offset before use. Callers set the text, add the views and position the
 * tooltip before calling show, which builds the background.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.talsania.aiassistant.R

import java.util.ArrayList

/**
 * The parent activity's content view must already be laid out, because its width and height sized
 * at construction become the background bitmap, and Bitmap.createBitmap rejects a zero size.
 */
class TooltipDialog(context: Context, parentActivity: FragmentActivity) :
    Dialog(context, R.style.TooltipDialogTheme) {

    private val helper = DefaultSettingsTransform.instance
    /**
     * The arrow width in pixels; half of it is subtracted from the margins so that the arrow's
     * centre lands on the target x.
     */
    private val arrowSizePx = helper.dpToPx(context, 15f)
    /**
     * The shift from window coordinates to dialog coordinates, subtracted from each y value in
     * show, setTooltipTop and positionTooltip.
     */
    private var statusBarOffset: Int

    var dismissListener: TooltipDismissListener? = null

    /**
     * These views are drawn in the order they were added, and a non-empty list switches the shade
     * to the dark colour.
     */
    private val highlightedViews: ArrayList<View> = ArrayList()

    /**
     * This must run before the findViewById property initializers below, since Kotlin runs
     * initializers in declaration order and the lookups need the inflated layout.
     */
    init {
        setContentView(R.layout.tootip_dialog)
    }

    // UI Components
    private val root: RelativeLayout = findViewById(R.id.tooltip_dialog_content_view)
    private val tooltipContainer: ViewGroup = findViewById(R.id.container)
    private val topArrow: ImageView = findViewById(R.id.tooltip_top_arrow)
    private val bottomArrow: ImageView = findViewById(R.id.bottom_arrow)
    private val titleView: TextView = findViewById(R.id.title)
    val contentView: TextView = findViewById(R.id.tooltip_content)

    private val contentHeight: Int
    private val contentWidth: Int

    init {
        // The title, content and subtitle stay hidden until setTitle or setContentText shows them.
        titleView.visibility = View.GONE
        contentView.visibility = View.GONE
        val subtitleView = findViewById<TextView>(R.id.tooltip_subtitle)
        subtitleView.visibility = View.GONE


        val contentViewWindow = parentActivity.window.findViewById<View>(android.R.id.content)
        contentHeight = contentViewWindow.height
        contentWidth = contentViewWindow.width

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Gets the full window height from currentWindowMetrics on API 30 and later, and from the
        // deprecated display size on older releases.
        val heightExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = wm.currentWindowMetrics
            val insets = metrics.bounds
            insets.height()
        } else {
            val point = Point()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getSize(point)
            point.y
        }
        // For example, a window height of 2400 and a content height of 2300 give an offset of 100.
        statusBarOffset = heightExtra - contentHeight
        val statusBarHeight = helper.getHeightOfStatusBar(context)
        if (statusBarHeight > 0) {
            // This leaves the offset equal to the status bar height: 100 - (100 - 63) = 63. When
            // the helper returns 0 or less, the full difference from above is kept.
            statusBarOffset -= (statusBarOffset - statusBarHeight)
        }

        // Filling the screen with a transparent window lets the root's bitmap background supply
        // all of the dimming.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        root.setOnClickListener(TooltipClickListener(this, 1))

        tooltipContainer.setOnClickListener (TooltipClickListener(this, 0))
    }

    fun addHighlightedView(view: View) {
        highlightedViews.add(view)
    }

    fun setTitle(title: String){
        titleView.text = title
        titleView.visibility= View.VISIBLE
    }

    fun setContentText(text: String) {
        contentView.text = text
        contentView.visibility = View.VISIBLE
    }



    /**
     * Anchors the arrow to whichever side of the screen is nearer to xCenter. With a width of 1080
     * and an arrow of 40px, xCenter 900 gives a right margin of 1080 - 900 - 20 = 160, and xCenter
     * 200 gives a left margin of 180.
     */
    fun positionArrow(arrow: ImageView, xCenter: Int) {
        val marginParams = arrow.layoutParams as RelativeLayout.LayoutParams
        if (xCenter > contentWidth / 2) {
            marginParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            marginParams.rightMargin = contentWidth - xCenter - arrowSizePx / 2
        } else {
            marginParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            marginParams.leftMargin = xCenter - arrowSizePx / 2
        }
        arrow.layoutParams = marginParams
        arrow.visibility = View.VISIBLE
    }

    fun setTooltipTop(top: Int) {
        val marginParams = tooltipContainer.layoutParams as RelativeLayout.LayoutParams
        marginParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        // A window y coordinate is turned into a margin inside the dialog by subtracting the
        // offset.
        marginParams.topMargin = top - statusBarOffset
    }


    override fun dismiss() {
        super.dismiss()
        if (dismissListener != null) {
            // The listener runs only after the dialog has been dismissed.
            dismissListener!!.onDismiss()
        }
    }

    override fun show() {
        if (highlightedViews.isNotEmpty()) {
            // The bitmap matches the content size captured at construction, so a later change in
            // size is not reflected here.
            val bitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            canvas.drawColor(
                ContextCompat.getColor(context, R.color.tooltip_background_shade_dark)
            )

            highlightedViews.forEach { viewToHighlight ->
                val subBitmap = Bitmap.createBitmap(viewToHighlight.width, viewToHighlight.height, Bitmap.Config.ARGB_8888)
                val subCanvas = Canvas(subBitmap)
                // Each view is drawn into its own bitmap at its current bounds, then copied onto
                // the shade.
                viewToHighlight.layout(viewToHighlight.left, viewToHighlight.top, viewToHighlight.right, viewToHighlight.bottom)
                viewToHighlight.draw(subCanvas)
                // get dimen for views in main view
                val location = IntArray(2)
                viewToHighlight.getLocationInWindow(location)
                val sourceRect = Rect(0, 0, viewToHighlight.measuredWidth, viewToHighlight.measuredHeight)
                // With a 200x100 view at window (40, 500) and an offset of 63, the destination
                // rectangle is (40, 437, 240, 537).
                val destRect = Rect(location[0], location[1] - statusBarOffset, location[0] + viewToHighlight.measuredWidth, location[1] + viewToHighlight.measuredHeight - statusBarOffset)

                canvas.drawBitmap(subBitmap, sourceRect, destRect, null)
            }

            root.background = BitmapDrawable(context.resources, bitmap)
        } else {
            val bitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            canvas.drawColor(ContextCompat.getColor(context, R.color.tooltip_background_shade_default))

            root.background = BitmapDrawable(context.resources, bitmap)
        }

        // The background is assigned before super.show so that the first frame already shows the
        // shade.
        super.show()
    }

    companion object {

        /**
         * Sets the container's side margins from xCenter, then aligns the container to the bottom
         * or top depending on yCenter, with the matching arrow. With a width of 1080, xCenter
         * above 720 gives margins of 30dp left and 0 right, below 360 gives 0 and 30dp, and
         * anything between keeps the dimension resource for both sides.
         */
        fun positionTooltip(tooltip: TooltipDialog, xCenter: Int, yCenter: Int) {
            val contentHeight = tooltip.contentHeight
            val statusBarOffset = tooltip.statusBarOffset
            val container = tooltip.tooltipContainer
            val containerParams = container.layoutParams as RelativeLayout.LayoutParams

            val helper = tooltip.helper
            var leftMargin: Float =
                tooltip.context.resources.getDimension(R.dimen.tooltip_dialog_activity_margin)
            var rightMargin = leftMargin


            val contentWidth = tooltip.contentWidth
            if (xCenter > contentWidth - contentWidth / 3) {
                leftMargin = 30f
                rightMargin = 0F
            } else if (xCenter < contentWidth / 3) {
                leftMargin = 0F
                rightMargin  = 30F
            }
            val params = tooltip.tooltipContainer.layoutParams as RelativeLayout.LayoutParams

            params.leftMargin = helper.dpToPx(tooltip.context, leftMargin)
            params.rightMargin = helper.dpToPx(tooltip.context, rightMargin)
            tooltip.tooltipContainer.layoutParams = params

            // Lower half of the screen: show the tooltip above the anchor
            if (yCenter > contentHeight / 2 - statusBarOffset) {
                containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                val heightOfStatusBar = helper.getHeightOfStatusBar(tooltip.context)
                var navBarMargin = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val wm =
                        tooltip.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val metrics = wm.currentWindowMetrics
                    val insets = metrics.windowInsets.getInsets(
                        WindowInsets.Type.tappableElement()
                    )
                    navBarMargin = insets.bottom
                }
                // For example, 2300 - 1500 - 63 + (63 - 0) = 800. Below API 30 the navigation
                // inset stays 0.
                containerParams.bottomMargin =
                    contentHeight - yCenter - statusBarOffset + (heightOfStatusBar - navBarMargin)
                // A negative xCenter leaves both arrows as they are in the layout.
                if (xCenter >= 0) tooltip.positionArrow(tooltip.bottomArrow, xCenter)
            } else {
                containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                containerParams.topMargin = yCenter - statusBarOffset
                if (xCenter >= 0) tooltip.positionArrow(tooltip.topArrow, xCenter)
            }

            // The changed params are assigned back to the container so that the alignment rule and
            // margins are applied.
            container.layoutParams = containerParams
        }
    }
}

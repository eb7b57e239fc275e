/*
 * Full-screen overlay for the crop-image tutorial, built from floating_view_tut_item, that exposes
 * its image view, text view and context to the kind-26 DispatchFunction4 handler attached to its
 * root. Detaching, directly or through finishTutorial, stores true under the crop-image tooltip
 * preference key.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talsania.aiassistant.R

/**
 * Tutorial tooltip overlay for cropping images.
 */
class TutorialTooltipView(context: Context) : OverlayWindow(context) {

    override fun getLayoutId(): Int = R.layout.floating_view_tut_item
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    var priority: Int = 1

    val imageView: ImageView
    val textView: TextView

    init {
        val container = rootContainer.findViewById<ConstraintLayout>(R.id.viewRoot)
        imageView =
            rootContainer.findViewById<ImageView>(R.id.imvImage)
        textView = rootContainer.findViewById<TextView>(R.id.tvTUT)

        // Taps anywhere on the viewRoot container go through the safe click listener to
        // DispatchFunction4, with this view and kind 26.
        ViewUtils2.setOnSafeClickListener(
            container,
            DispatchFunction4(this, 26)
        )
    }

    override fun detach() {
        super.detach()
        // Runs after super.detach(), so the flag is written only if the base detach returns
        // without throwing.
        PrefsUtils.putBoolean(pj0.settings().sharedPreferences, KEY_FIRST_CROP_IMG, true)
    }

    /** The context the tutorial's texts and icons are read from (DispatchFunction4 kind 26). */
    val hostContext: Context get() = context

    /** After the last step the tutorial closes. */
    fun finishTutorial() = detach()

    companion object {
        private const val KEY_FIRST_CROP_IMG = "key_is_show_tooltip_crop_image"
    }
}

/*
 * Shows an offer dialog with a picture, a countdown and accept and dismiss buttons, and reports
 * acceptance through the onAccept callback. inflateBinding builds the binding from the required
 * views, then setupViews reads that binding to decode the picture, start a CountdownTimerAdapter
 * and wire the clicks. Accept runs onAccept and then dismisses; the root and the dismiss button
 * only dismiss.
 */
package com.talsania.aiassistant.ui.dialogs

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.google.android.material.card.MaterialCardView
import unnamed.BaseActivityLambda
import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.CountdownTimerAdapter
import unnamed.QuickActionFeatureBinding
import unnamed.ViewLookup
import unnamed.ViewUtils2

class DialogQuickActionFeature : BaseDialogFragment<BaseViewModel, QuickActionFeatureBinding>(BaseViewModel::class) {
    var isAccepted = false
    var dismissTimer: BaseActivityLambda? = null

    override fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?): BindingHolder {
        val view = inflater.inflate(R.layout.dialog_quick_action_feature, null, false)
        // missingId is moved to the next ID just before each lookup, so when a lookup returns null
        // and leaves the block, it still names the view that failed. imageView10, layoutTextPrice,
        // linearLayout and tvBottom are checked for presence only and are not kept in the binding.
        var missingId = R.id.btnAccept
        // Looks up the required views; the first one missing is reported below
        run lookup@{
            val btnAccept = ViewLookup.findChildViewById(R.id.btnAccept, view) as RelativeLayout? ?: return@lookup
            missingId = R.id.btnDismiss
            val btnDismiss = ViewLookup.findChildViewById(R.id.btnDismiss, view) as MaterialCardView? ?: return@lookup
            missingId = R.id.imageView10
            ViewLookup.findChildViewById(R.id.imageView10, view) as ImageView? ?: return@lookup
            missingId = R.id.imageView11
            val imageView11 = ViewLookup.findChildViewById(R.id.imageView11, view) as ImageView? ?: return@lookup
            missingId = R.id.imvClose
            val imvClose = ViewLookup.findChildViewById(R.id.imvClose, view) as ImageView? ?: return@lookup
            missingId = R.id.layoutTextPrice
            ViewLookup.findChildViewById(R.id.layoutTextPrice, view) as LinearLayout? ?: return@lookup
            missingId = R.id.linearLayout
            ViewLookup.findChildViewById(R.id.linearLayout, view) as LinearLayout? ?: return@lookup
            missingId = R.id.tvBottom
            ViewLookup.findChildViewById(R.id.tvBottom, view) as TextView? ?: return@lookup
            missingId = R.id.tvCountDown
            val tvCountDown = ViewLookup.findChildViewById(R.id.tvCountDown, view) as TextView? ?: return@lookup
            missingId = R.id.viewDialog
            val viewDialog = ViewLookup.findChildViewById(R.id.viewDialog, view) as MaterialCardView? ?: return@lookup
            return QuickActionFeatureBinding(
                view as ConstraintLayout, btnAccept, btnDismiss, imageView11, imvClose, tvCountDown, viewDialog
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupViews() {
        // inSampleSize 2 decodes the image at half its width and height, which is a quarter of the
        // pixels: a 1000×800 drawable becomes a 500×400 bitmap.
        val options = BitmapFactory.Options().apply { inSampleSize = 2 } // Giảm kích thước ảnh

        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.imv_ufo, options)
        binding.imageView11.setImageBitmap(bitmap)
        CountdownTimerAdapter(this, 1).start()
        ViewUtils2.setOnClick(binding.root) { dismiss() }
        ViewUtils2.setOnClick(binding.btnDismiss) { dismiss() }
        // The card gets an empty handler so taps inside it are consumed by the card. Without it,
        // those taps would fall through to the root, which dismisses.
        ViewUtils2.setOnClick(binding.viewDialog) { }
        ViewUtils2.setOnClick(binding.btnAccept) {
            // With onAccept null, nothing runs here and the dialog still closes.
            onAccept?.invoke()
            dismiss()
        }
    }

    /** Run when the offer is accepted, before the dialog closes (the chat screen's turns quick action on). */
    var onAccept: (() -> Unit)? = null
}

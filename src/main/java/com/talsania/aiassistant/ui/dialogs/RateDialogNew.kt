/*
 * Shows a rating dialog whose face image and message box follow the star rating through
 * onRatingChanged, which setupViews registers. btnExit passes the rating and trimmed message to
 * onClickRateDialog, while a tap on layoutMain dismisses, going through an ad first when ads can
 * be shown.
 */
package com.talsania.aiassistant.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar

import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.bumptech.glide.Glide

import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.DispatchFunction2
import unnamed.RateBarBinding
import unnamed.RateClickAction
import unnamed.click
import unnamed.gone
import unnamed.visible

class RateDialogNew(private val activity: Activity, private val onClickRateDialog: RateClickAction) : BaseDialogFragment<BaseViewModel, RateBarBinding>(BaseViewModel::class), RatingBar.OnRatingBarChangeListener {
    /**
     * With showRateMode true, btnExit is labelled with the rating string, reports the star
     * rating and trimmed message, then takes the rating's way (DispatchFunction2 kind 0: the store
     * or the feedback mail), which dismisses.
     */
    val showRateMode = true
    /**
     * Ratings at or above this value count as happy: 4 or 5 stars show the smile image and hide
     * the message box, while 3.5 shows the sad image and the box.
     */
    val smileThreshold = 4f
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindingHolder =
        BindingInflater.inflate(inflater, R.layout.dialog_custom_ratebar, null, false, null) as RateBarBinding

    override fun setupViews() {
        binding?.apply {
            rbRatingApp.onRatingBarChangeListener = this@RateDialogNew

            if (showRateMode) {
                btnExit.text = getString(R.string.rating)
            } else btnExit.text = getString(R.string.exit)

            btnCancel.click {
                dismissAllowingStateLoss()
            }

            // With ads allowed, onClickRateDialog gets 0 and an empty message only in the ad's
            // onNext, and closing the ad does nothing; without ads the dialog just dismisses with
            // no callback.
            layoutMain.click {
                if (cannotShowAds()) {
                    dismissAllowingStateLoss()
                } else {
                    showAdsOnClick(requireActivity(), onNext = {
                        onClickRateDialog(0f, "")
                        dismissAllowingStateLoss()
                    }, onClose = {})
                }
            }
            // The empty handler makes layoutPopup take its own taps; if it lies inside layoutMain,
            // those taps do not reach layoutMain's dismiss handler.
            layoutPopup.click { }
            btnExit.click {
                if (showRateMode) {
                    // The message is read even while it is hidden, so text typed before raising
                    // the rating to 4 or more is still reported; "  great " arrives as "great".
                    onClickRateDialog(rbRatingApp.rating, edtMessage.text.trim().toString())
                    DispatchFunction2(0, this, this@RateDialogNew)()
                } else {
                    onClickRateDialog(0f, "")
                    if (cannotShowAds()) {
                        dismissAllowingStateLoss()
                    } else showAdsOnClick(requireActivity(), onNext = {
                        dismissAllowingStateLoss()
                    })
                }
            }
        }
    }
    /**
     * fromUser is ignored, so rating changes made in code also update the image and the box.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        binding?.apply {
            if (rating >= smileThreshold) {
                Glide.with(requireContext()).load(R.drawable.imv_smile_rate).into(imvRating)
                edtMessage.gone()
            } else {
                edtMessage.visible()
                Glide.with(requireContext()).load(R.drawable.imv_sad_rate).into(imvRating)
            }
        }
    }
}

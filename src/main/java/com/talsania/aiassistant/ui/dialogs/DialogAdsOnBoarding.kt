/*
 * Shows an onboarding dialog that, for non-premium users with a network connection, fills the ad
 * container with a shimmer placeholder and starts loading a native ad on a background coroutine.
 * setupViews decides everything in one pass: premium check, then network check, then ad unit id
 * and existing-ad checks. Only when a load is actually launched are both next buttons disabled.
 * Click handling for the two buttons goes to DialogClickAction instances with indices 0 and 1.
 */
package com.talsania.aiassistant.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.google.android.gms.ads.nativead.NativeAd
import unnamed.ActivityUtils
import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.CoroutineLauncher
import unnamed.DialogAdsOnboardingBinding
import unnamed.DialogClickAction
import unnamed.IoDispatcher
import unnamed.LoadNativeAdAction
import unnamed.ViewUtils2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * An onboarding dialog that loads a native ad when the network is available.
 */
class DialogAdsOnBoarding : BaseDialogFragment<BaseViewModel, DialogAdsOnboardingBinding>(
    BaseViewModel::class
) {
    var onDismissCallback: (() -> Unit)? = null
    /**
     * When this is already non-null, setupViews launches no new load, so both next buttons start
     * enabled.
     */
    var nativeAd: NativeAd? = null
    val logTag: String = "DialogAdsOnBoarding DialogAdsOnBoarding"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindingHolder =
        BindingInflater.inflate(inflater, R.layout.dialog_ads_onboarding, null, false, null) as DialogAdsOnboardingBinding

    override fun setupViews() {
        // Stays false unless a load is launched, and decides whether the two next buttons start
        // disabled.
        var adLoading = false
        // Premium users and offline devices get no placeholder and no load, so both buttons are
        // enabled at once.
        if (!diComponent.prefsManager.isPremium()) {
            if (ActivityUtils.isNetworkAvailable(requireActivity())) {
                val idAdsView = requireActivity().getString(R.string.native_full_df)
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_shimmer_load_ads_native_large, null)
                // The shimmer placeholder fills the whole ad container while the ad loads.
                view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                binding!!.adContainer.addView(view)
                // Exceptions thrown inside the load coroutine are only printed, so they do not
                // propagate out of the launch.
                val errorHandler = CoroutineExceptionHandler { _, e -> e.printStackTrace() }
                val hostActivity = requireActivity()
                try {
                    // An empty ad unit id or an already-present ad skips the load, but the shimmer
                    // view added above stays in the container.
                    if (idAdsView.length > 0 && nativeAd == null) {
                        // Runs LoadNativeAdAction on the IO dispatcher, handing it the activity
                        // captured above, the ad unit id and this fragment.
                        CoroutineLauncher.launch(
                            CoroutineScope(IoDispatcher.instance.plus(errorHandler)),
                            null,
                            LoadNativeAdAction(hostActivity, idAdsView, this, null),
                            3
                        )
                        adLoading = true
                    }
                } catch (e: Exception) {
                    // A synchronous failure while launching leaves adLoading false, so the buttons
                    // stay enabled.
                    e.printStackTrace()
                }
            }
        }
        with(binding!!) {
            btnNext.isEnabled = !adLoading
            btnNext2.isEnabled = !adLoading
            ViewUtils2.onSingleClick(btnNext, DialogClickAction(this@DialogAdsOnBoarding, 0))
            ViewUtils2.onSingleClick(btnNext2, DialogClickAction(this@DialogAdsOnBoarding, 1))
        }
    }
}

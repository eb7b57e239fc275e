/*
 * Routes AdMob AdListener callbacks to one of three targets, chosen by variant when the router is
 * built. For variant 0 it drives the onboarding dialog directly. It renders the dialog's pending
 * native ad into adContainer, logs analytics and AppsFlyer events, and re-enables both Next
 * buttons whether the ad loads, fails or makes an impression. The other variants cast target to a
 * holder and forward each event to that holder's listener, after first calling the base AdListener
 * method. On load failure they also detach the holder's ad view from its parent. Variant 0 expects
 * dialog.nativeAd to be set before onAdLoaded fires, since rendering is skipped while it is null.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.dialogs.DialogAdsOnBoarding
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.core.content.ContextCompat

/**
 * AdListener shared by several ad flows; [variant] selects how [target] is handled:
 * 0 for the native ad of [DialogAdsOnBoarding], 1 for [MediationBannerHolder] and any other
 * value for [InterstitialAdHolder] (only 2 forwards onAdClosed and onAdOpened).
 */
class AdCallbackRouter(
    val target: Any,
    val variant: Int,
) : AdListener() {

    /**
     * Variant 0 only logs an analytics event on a click and notifies nothing else, while the
     * holder variants pass the click on to their listener.
     */
    override fun onAdClicked() {
        when (variant) {
            0 -> {
                super.onAdClicked()
                Analytics.logEvent("adr_ad_click")
            }
            1 -> {
                super.onAdClicked()
                (target as MediationBannerHolder).let { it.listener.onAdClicked() }
            }
            else -> {
                super.onAdClicked()
                (target as InterstitialAdHolder).let { it.listener.onAdClicked() }
            }
        }
    }

    /**
     * Variant 0, and any variant other than 1 and 2, reach only the base implementation here, so
     * their close event goes nowhere.
     */
    override fun onAdClosed() {
        when (variant) {
            1 -> {
                super.onAdClosed()
                (target as MediationBannerHolder).let { it.listener.onAdClosed() }
            }
            2 -> {
                super.onAdClosed()
                (target as InterstitialAdHolder).let { it.listener.onAdClosed() }
            }
            else -> {
                super.onAdClosed()
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (variant) {
            0 -> {
                val dialog = target as DialogAdsOnBoarding
                // Clearing the reference means a later onAdLoaded finds null and skips rendering,
                // and onAdImpression attaches no paid-event listener.
                dialog.nativeAd = null
                val binding = dialog.binding!! as DialogAdsOnboardingBinding
                // Both buttons are re-enabled so the user can move on even though no ad will
                // appear.
                binding.btnNext.isEnabled = true
                binding.btnNext2.isEnabled = true
                VisibilityUtils.hide(binding.adContainer)
                super.onAdFailedToLoad(error)
            }
            1 -> {
                super.onAdFailedToLoad(error)
                (target as MediationBannerHolder).let { holder ->
                    holder.container.parentView?.let { parent ->
                        holder.container.adView?.let { adView -> parent.removeView(adView) }
                    }
                    // The ad view is taken out of its parent first, so the listener sees a layout
                    // without the failed view; only the numeric code and the message are passed
                    // on, not the LoadAdError itself.
                    holder.listener.onAdFailedToLoad(error.code, error.message)
                }
            }
            else -> {
                super.onAdFailedToLoad(error)
                (target as InterstitialAdHolder).let { holder ->
                    holder.container.parentView?.let { parent ->
                        holder.container.adView?.let { adView -> parent.removeView(adView) }
                    }
                    // Same detach-then-report order as the banner branch, applied to the
                    // interstitial holder's container.
                    holder.listener.onAdFailedToLoad(error.code, error.message)
                }
            }
        }
    }

    override fun onAdImpression() {
        when (variant) {
            0 -> {
                super.onAdImpression()
                (target as DialogAdsOnBoarding).run {
                    Analytics.logEvent("adr_ad_impression")
                    AppsFlyerLib.getInstance()
                        .logEvent(requireActivity(), "af_native_displayed", null)
                    // The paid-event listener is attached before the reference is dropped on the
                    // next line, so a repeated impression cannot attach a second one.
                    nativeAd?.let { ad -> ad.setOnPaidEventListener(PaidEventCallback(ad, 23)) }
                    nativeAd = null
                }
                // An impression also unlocks the buttons, which covers the case where load
                // callbacks did not enable them.
                val binding = (target as DialogAdsOnBoarding).binding!! as DialogAdsOnboardingBinding
                binding.btnNext.isEnabled = true
                binding.btnNext2.isEnabled = true
            }
            1 -> {
                super.onAdImpression()
                (target as MediationBannerHolder).let { it.listener.onAdImpression() }
            }
            else -> {
                super.onAdImpression()
                (target as InterstitialAdHolder).let { it.listener.onAdImpression() }
            }
        }
    }

    override fun onAdLoaded() {
        when (variant) {
            0 -> {
                super.onAdLoaded()
                val dialog = target as DialogAdsOnBoarding
                val binding = dialog.binding!! as DialogAdsOnboardingBinding
                VisibilityUtils.hide(binding.adContainer)
                // The container is shown before the try block, so it stays visible even if
                // rendering below throws or nativeAd is null.
                VisibilityUtils.show(binding.adContainer)
                val activity = dialog.requireActivity()
                // Any exception while inflating or binding is only printed; execution still
                // reaches the AppsFlyer event and the button re-enabling after the block.
                try {
                    val nativeAd = dialog.nativeAd
                    if (nativeAd != null) {
                        val nativeAdView = LayoutInflater.from(activity)
                            .inflate(R.layout.admob_native_large, binding.adContainer, false) as NativeAdView
                        // Old children are removed before the new view is added, so the container
                        // holds at most one ad view after each load.
                        binding.adContainer.removeAllViews()
                        binding.adContainer.addView(nativeAdView)
                        // Asset views are registered on the NativeAdView before setNativeAd on the
                        // last line of this block, which is the order the Google Mobile Ads SDK
                        // expects.
                        nativeAdView.mediaView = nativeAdView.findViewById<View>(R.id.media_view) as MediaView
                        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
                        nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
                        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
                        nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)

                        (nativeAdView.headlineView as TextView?)?.let {
                            it.text = nativeAd.headline
                            // Selecting the headline lets it scroll if the layout gives it marquee
                            // ellipsizing, because a marquee TextView only scrolls while selected.
                            it.isSelected = true
                        }
                        nativeAdView.bodyView?.let { bv ->
                            if (nativeAd.body == null) {
                                // INVISIBLE rather than GONE keeps the body's space, so the rest
                                // of the layout does not shift when an ad has no body text.
                                bv.visibility = View.INVISIBLE
                            } else {
                                bv.visibility = View.VISIBLE
                                (bv as TextView).text = nativeAd.body
                            }
                        }
                        nativeAdView.callToActionView?.let { cta ->
                            if (nativeAd.callToAction == null) {
                                cta.visibility = View.INVISIBLE
                            } else {
                                cta.visibility = View.VISIBLE
                                // A failure loading the gradient drawable leaves the button's
                                // default background, but the button still gets its text.
                                try {
                                    val bg = ContextCompat.getDrawable(
                                        dialog.requireActivity(),
                                        R.drawable.bg_button_gradient_ad,
                                    )
                                    nativeAdView.callToActionView!!.background = bg
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                (cta as Button).text = nativeAd.callToAction
                            }
                        }
                        // With no icon the view keeps whatever visibility the layout gave it; it
                        // is only made visible when an icon exists.
                        nativeAdView.iconView?.let { iv ->
                            if (nativeAd.icon != null) {
                                (iv as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                                (iv as ImageView).visibility = View.VISIBLE
                            }
                        }
                        nativeAdView.advertiserView?.let { av ->
                            if (nativeAd.advertiser != null) {
                                (av as TextView).text = nativeAd.advertiser
                            }
                        }
                        nativeAdView.callToActionView?.setOnClickListener(AdClickListener())
                        nativeAdView.setOnClickListener(AdClickListener())
                        // Binding the ad last, after every asset view has its content, lets the
                        // SDK attach its tracking to the fully filled view.
                        nativeAdView.setNativeAd(nativeAd)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This success event is logged even when rendering threw or nativeAd was null,
                // because it sits outside the try block.
                AppsFlyerLib.getInstance()
                    .logEvent(dialog.requireActivity(), "af_native_successfullyloaded", null)
                binding.btnNext.isEnabled = true
                binding.btnNext2.isEnabled = true
            }
            1 -> {
                super.onAdLoaded()
                (target as MediationBannerHolder).let { it.listener.onAdLoaded() }
            }
            else -> {
                super.onAdLoaded()
                (target as InterstitialAdHolder).let { it.listener.onAdLoaded() }
            }
        }
    }

    /**
     * As in onAdClosed, only variants 1 and 2 forward the opened event, and every other value just
     * calls the base method.
     */
    override fun onAdOpened() {
        when (variant) {
            1 -> {
                super.onAdOpened()
                (target as MediationBannerHolder).let { it.listener.onAdOpened() }
            }
            2 -> {
                super.onAdOpened()
                (target as InterstitialAdHolder).let { it.listener.onAdOpened() }
            }
            else -> {
                super.onAdOpened()
            }
        }
    }
}

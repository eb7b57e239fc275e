/*
 * Routes Google Mobile Ads listener callbacks by an integer kind fixed at construction, casting
 * owner and secondary to the objects that kind expects. Kind 0 only reacts to failed loads,
 * marking an AdSlotState's status as an error. Kind 1 drives a bottom sheet's native ad: it
 * retries or gives up on failures, renders the loaded ad into adContainer, attaches a revenue
 * listener on impression and logs the display with AppsFlyer. Kind 2 passes each event, plus the
 * ads built by zza, zzb and zzc, to a MediationNativeListener, always with the adapter as the
 * first argument. For kind 1 the sheet's nativeAd field is shared: the loading code must store the
 * ad before onAdLoaded, and onAdImpression clears it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.bottomsheets.BottomSheetLanguageAds
import com.appsflyer.AppsFlyerLib
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.zzd
import com.google.android.gms.ads.formats.zze
import com.google.android.gms.ads.formats.zzg
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbln

/**
 * Ad listener whose behaviour depends on [kind]: native ad loads of an [AdSlotState] (0) or of
 * [BottomSheetLanguageAds] (1), or forwarding of events to a [MediationNativeListener] (2).
 */
class AdListenerDispatcher : AdListener, zzg, zze, zzd {

    /**
     * Picks the branch in every callback; the constructors do not check it, and in
     * onAdFailedToLoad any value other than 0 or 1 takes the mediation branch.
     */
    val kind: Int
    /**
     * owner and secondary hold an AdSlotState and a tag for kind 0, a BottomSheetLanguageAds and a
     * tag string for kind 1, and an adapter and listener for kind 2; a mismatch fails with
     * ClassCastException at the first cast in a callback.
     */
    val owner: Any?
    val secondary: Any?

    constructor(kind: Int, owner: Any?, tag: String?) : super() {
        // General constructor for kinds 0 and 1, where secondary is a tag string; kind 2 also
        // needs a listener in secondary, which only the other constructor supplies.
        this.kind = kind
        this.owner = owner
        this.secondary = tag
    }

    /**
     * Always yields kind 2, so the adapter and listener are paired correctly for every forwarding
     * branch.
     */
    constructor(dispatch: AbstractAdViewAdapter, listener: MediationNativeListener) : super() {
        this.kind = KIND_ADMOB_MEDIATION
        this.owner = dispatch
        this.secondary = listener
    }

    companion object {
        private const val KIND_FREEMOB_NATIVE = 0
        private const val KIND_ADMOB_NATIVE = 1
        private const val KIND_ADMOB_MEDIATION = 2
    }

    /**
     * Kind 0 records the error, kind 1 retries or gives up, and any other kind forwards the error
     * to the mediation listener.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            KIND_FREEMOB_NATIVE -> {
                val slotState = owner as AdSlotState
                val adType = AdType.ADMOB_NATIVE
                (slotState.adStatus as AdStatusHolder).setStatus("error")
                val tag = secondary as String
                val message = "AdFailedToLoad with code ${error.code} $adType"
            }
            KIND_ADMOB_NATIVE -> {
                val sheet = owner as BottomSheetLanguageAds
                // The retry budget follows loadCount: when it is a multiple of 5, including 0,
                // loading stops. The sheet is then reset so the user can confirm without an ad.
                // Any other count bumps numberLoader and starts another load.
                if (sheet.loadCount % 5 == 0) {
                    sheet.numberLoader = 0
                    sheet.nativeAd = null
                    (sheet.binding!! as BottomSheetAdsLanguageBinding).btnNext2.isEnabled = true
                    val shimmer = (sheet.binding!! as BottomSheetAdsLanguageBinding).adContainer
                    // Hiding adContainer removes the shimmer placeholder, since no ad will arrive
                    // to replace it.
                    shimmer.hide()
                } else {
                    sheet.numberLoader++
                    sheet.loadNativeAd()
                }
                // Reached on both the give-up path and the retry path, after the sheet's state has
                // been updated.
                super.onAdFailedToLoad(error)
            }
            else -> {
                val adapter = owner as AbstractAdViewAdapter
                val listener = secondary as MediationNativeListener
                listener.onAdFailedToLoad(adapter, error)
            }
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            KIND_ADMOB_NATIVE -> {
                super.onAdLoaded()
                val sheet = owner as BottomSheetLanguageAds
                // A successful load clears the counter that failed retries increment.
                sheet.numberLoader = 0
                // The sheet's shimmer placeholder and the ad view share adContainer.
                val adContainer = (sheet.binding!! as BottomSheetAdsLanguageBinding).adContainer
                adContainer.show()
                val activity = sheet.requireActivity()
                // Errors from inflating, casting or binding are caught here, so the btnNext2
                // enabling after the block still runs.
                try {
                    val binding = sheet.binding!! as BottomSheetAdsLanguageBinding
                    val nativeAd = sheet.nativeAd
                    if (nativeAd != null) {
                        val inflater = LayoutInflater.from(activity)
                        // The view is inflated without attaching, so removeAllViews can clear the
                        // shimmer or an earlier ad before the new view is added.
                        val nativeAdView = inflater.inflate(R.layout.admob_native_large, binding.adContainer, false) as NativeAdView
                        binding.adContainer.removeAllViews()
                        binding.adContainer.addView(nativeAdView)
                        val mediaView = nativeAdView.findViewById<View>(R.id.media_view)
                        // The layout must hold a MediaView under media_view, or this cast throws
                        // and is caught below, leaving nothing bound.
                        nativeAdView.setMediaView(mediaView as MediaView)
                        nativeAdView.headlineView = nativeAdView.findViewById<View>(R.id.ad_headline)
                        nativeAdView.bodyView = nativeAdView.findViewById<View>(R.id.ad_body)
                        nativeAdView.callToActionView = nativeAdView.findViewById<View>(R.id.ad_call_to_action)
                        nativeAdView.iconView = nativeAdView.findViewById<View>(R.id.ad_app_icon)
                        val headlineView = nativeAdView.headlineView
                        if (headlineView != null) {
                            (headlineView as TextView).text = nativeAd.headline
                            // Selecting the TextView lets marquee ellipsizing scroll, if the
                            // layout sets it.
                            headlineView.isSelected = true
                        }
                        val bodyView = nativeAdView.bodyView
                        if (bodyView != null) {
                            if (nativeAd.body == null) {
                                // INVISIBLE keeps the layout space of a missing body.
                                bodyView.visibility = View.INVISIBLE
                            } else {
                                bodyView.visibility = View.VISIBLE
                                (bodyView as TextView).text = nativeAd.body
                            }
                        }
                        val callToActionView = nativeAdView.callToActionView
                        if (callToActionView != null) {
                            if (nativeAd.callToAction == null) {
                                callToActionView.visibility = View.INVISIBLE
                            } else {
                                callToActionView.visibility = View.VISIBLE
                                (callToActionView as Button).text = nativeAd.callToAction
                            }
                        }
                        val iconView = nativeAdView.iconView
                        // The icon appears only when both the view and the ad's icon exist;
                        // otherwise the view keeps its layout default visibility.
                        if (iconView != null && nativeAd.icon != null) {
                            val imageView = iconView as ImageView
                            val icon = nativeAd.icon
                            imageView.setImageDrawable(icon?.drawable)
                            imageView.visibility = View.VISIBLE
                        }
                        val advertiserView = nativeAdView.advertiserView
                        if (advertiserView != null && nativeAd.advertiser != null) {
                            (advertiserView as TextView).text = nativeAd.advertiser
                        }
                        val clickView = nativeAdView.callToActionView
                        // Separate AdClickListener instances go on the call-to-action and on the
                        // whole ad view.
                        clickView?.setOnClickListener(AdClickListener())
                        nativeAdView.setOnClickListener(AdClickListener())
                        // The ad is attached last, after every asset view is registered and
                        // filled.
                        nativeAdView.setNativeAd(nativeAd)
                    }
                } catch (exception: Exception) {
                    // Failures are only printed, so the user can still continue with an empty or
                    // partly filled container.
                    exception.printStackTrace()
                }
                (sheet.binding!! as BottomSheetAdsLanguageBinding).btnNext2.isEnabled = true
            }
            KIND_ADMOB_MEDIATION -> {
                // Mediation loads are reported from zza with the mapped ad.
            }
            else -> {
                super.onAdLoaded()
            }
        }
    }

    override fun onAdOpened() {
        when (kind) {
            KIND_ADMOB_MEDIATION -> {
                val adapter = owner as AbstractAdViewAdapter
                val listener = secondary as MediationNativeListener
                listener.onAdOpened(adapter)
            }
            else -> {
                super.onAdOpened()
            }
        }
    }

    override fun onAdClosed() {
        when (kind) {
            KIND_ADMOB_MEDIATION -> {
                val adapter = owner as AbstractAdViewAdapter
                val listener = secondary as MediationNativeListener
                listener.onAdClosed(adapter)
            }
            else -> {
                super.onAdClosed()
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            KIND_ADMOB_NATIVE -> {
                super.onAdImpression()
                val sheet = owner as BottomSheetLanguageAds
                val nativeAd = sheet.nativeAd
                if (nativeAd != null) {
                    val tags = secondary as String
                    val activity = sheet.requireActivity()
                    // The revenue listener is attached at impression time, with the tag string,
                    // the activity and the code 1.
                    nativeAd.setOnPaidEventListener(AdmobNativeAdRevenueListener(nativeAd, tags, activity, 1))
                }
                // After clearing, a later onAdLoaded renders nothing until the sheet stores a new
                // ad.
                sheet.nativeAd = null
                (sheet.binding!! as BottomSheetAdsLanguageBinding).btnNext2.isEnabled = true
                val activity = sheet.requireActivity()
                // Logged for every kind 1 impression, even when nativeAd was already null, with no
                // event values.
                AppsFlyerLib.getInstance().logEvent(activity, "af_native_displayed", null)
            }
            KIND_ADMOB_MEDIATION -> {
                val adapter = owner as AbstractAdViewAdapter
                val listener = secondary as MediationNativeListener
                listener.onAdImpression(adapter)
            }
            else -> {
                super.onAdImpression()
            }
        }
    }

    /**
     * Kind 1 adds nothing beyond the default handling.
     */
    override fun onAdClicked() {
        when (kind) {
            KIND_ADMOB_NATIVE -> {
                super.onAdClicked()
            }
            KIND_ADMOB_MEDIATION -> {
                val adapter = owner as AbstractAdViewAdapter
                val listener = secondary as MediationNativeListener
                listener.onAdClicked(adapter)
            }
            else -> {
                super.onAdClicked()
            }
        }
    }

    /**
     * Copies each value of unifiedNativeAd into a fresh NativeAdMapperImpl through the setters in
     * the order shown, then reports the mapper as the loaded ad with the adapter.
     */
    override fun zza(unifiedNativeAd: UnifiedNativeAd) {
        val mapper: UnifiedNativeAdMapper = NativeAdMapperImpl()
        mapper.setHeadline(unifiedNativeAd.zza())
        mapper.setImages(unifiedNativeAd.zzb())
        mapper.setBody(unifiedNativeAd.zzc())
        mapper.setIcon(unifiedNativeAd.zzd())
        mapper.setCallToAction(unifiedNativeAd.zze())
        mapper.setAdvertiser(unifiedNativeAd.zzf())
        mapper.setStarRating(unifiedNativeAd.zzg())
        mapper.setStore(unifiedNativeAd.zzh())
        mapper.setPrice(unifiedNativeAd.zzi())
        mapper.zzb(unifiedNativeAd.zzk())
        // Both override flags are set, so impression recording and click handling are left to the
        // mapper instead of the SDK defaults.
        mapper.setOverrideImpressionRecording(true)
        mapper.setOverrideClickHandling(true)
        mapper.zza(unifiedNativeAd.zzj())
        val listener = secondary as MediationNativeListener
        val adapter = owner as AbstractAdViewAdapter
        listener.onAdLoaded(adapter, mapper)
    }

    /**
     * Passes the possibly null ad straight through to the listener's zzc, with no mapping.
     */
    override fun zzb(templateAd: zzbln?) {
        val listener = secondary as MediationNativeListener
        val adapter = owner as AbstractAdViewAdapter
        listener.zzc(adapter, templateAd)
    }

    /**
     * Like zzb, but also passes the label string through, to the listener's zzd.
     */
    override fun zzc(templateAd: zzbln?, label: String?) {
        val listener = secondary as MediationNativeListener
        val adapter = owner as AbstractAdViewAdapter
        listener.zzd(adapter, templateAd, label)
    }
}

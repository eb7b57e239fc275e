/*
 * Shows a bottom-sheet dialog whose next button stays disabled for five seconds and then closes
 * the sheet, while a native ad is requested in the background. initData is the entry point for the
 * ad. It stops if the fragment is not attached, if app preferences record a purchase, or if there
 * is no network. Otherwise it passes the native_language ad unit id to onLoadAdsData. That method
 * puts a shimmer placeholder into adContainer and starts an AdLoader only while nativeAd is still
 * null. loadNativeAd repeats the same request.
 */
package com.talsania.aiassistant.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BottomSheetAdsLanguageBinding
import unnamed.LanguageClickListener
import unnamed.isNetworkAvailable
import unnamed.setOnClick
import unnamed.appPreferences
import unnamed.isPurchased

class BottomSheetLanguageAds : BaseDialogFragment<BaseViewModel, BottomSheetAdsLanguageBinding>(BaseViewModel::class) {
    private var adLoader: LanguageClickListener? = null
    var nativeAd: NativeAd? = null
    var loadCount = 1
    var numberLoader = 0
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindingHolder {
        return BottomSheetAdsLanguageBinding.inflate(inflater)
    }

    /**
     * Disables the button at once and re-enables it 5000 ms later on the main looper.
     */
    override fun setupViews() {
        with(binding) {
            btnNext2.isEnabled = false
            // The next button only becomes usable after a short delay
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    btnNext2.isEnabled = true
                },
                5000
            )
            btnNext2.setOnClick {
                // Dismissing while allowing state loss avoids the IllegalStateException that a
                // normal dismiss throws after the host has saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initData() {
        // The order matters: the attachment check runs first because getString and requireActivity
        // below throw when the fragment is detached.
        if (!isAdded) return
        if (getDiComponent().appPreferences().isPurchased()) return
        if (requireActivity().isNetworkAvailable()) {
            onLoadAdsData(getString(R.string.native_language))
        }
    }

    private fun onLoadAdsData(adId: String) {
        // Each call adds a new shimmer view, filling adContainer, so a later loadNativeAd call
        // places another one.
        val shimmerLoadAdsFull =
            LayoutInflater.from(activity).inflate(R.layout.layout_shimmer_load_ads_native_large, null)
        shimmerLoadAdsFull.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.adContainer.addView(shimmerLoadAdsFull)
        // Exceptions thrown inside the launched coroutine are swallowed here instead of reaching
        // the default handler.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        // The activity is captured now, on the calling thread, so the coroutine never calls
        // requireActivity after the fragment may have detached.
        var context = requireActivity()
        try {
            if (adId.isNotEmpty()) {
                // Once an ad has arrived, later calls skip the request, though the shimmer is
                // still added. Two calls made before the first ad arrives both start a load.
                if (nativeAd == null) {
                    loadCount += 1
                    CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                        // The forNativeAd callback is the only place that sets nativeAd.
                        AdLoader.Builder(context, adId)
                            .forNativeAd { ad -> nativeAd = ad }
                            .build()
                            .loadAd(AdRequest.Builder().build())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Applies the custom enter and exit animation style to the dialog window.
            window?.attributes?.windowAnimations = R.style.DialogChooseAsissistantAnimation
        }
    }

    /** Run when the sheet is closed through DispatchFunction4 kind 5, just before it is dismissed. */
    var onClose: (() -> Unit)? = null

    /** Another request for the sheet's native ad, as AdListenerDispatcher kind 1 retries a failed load. */
    fun loadNativeAd() = onLoadAdsData(getString(R.string.native_language))
}

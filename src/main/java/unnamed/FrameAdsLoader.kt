/*
 * Fills a FrameLayout with an ad chosen by a type string. "banner" and "collapsible" go to the
 * banner holder from a lazily built AppComponent. "native" first shows a sized shimmer
 * placeholder, then requests a Google Mobile Ads native ad in a coroutine. Both entry points check
 * network and premium state, report failures through AdEventListener.onFailed, and hand a loaded
 * ad to AdmobNativeAdManager, whose nativeAd field holds it for display. loadAdsToFrame clears the
 * container and reuses a held ad; loadAdsToPosition does neither. The companion wrappers supply
 * default arguments for Java callers.
 */
package unnamed

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.talsania.aiassistant.R
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each instance owns its own AppComponent. The native ID counter it advances lives in ListUtils,
 * so all instances share it.
 */
class FrameAdsLoader {

    /**
     * Built on the first read of appComponent and reused after that; Kotlin's default lazy mode
     * synchronizes that first construction across threads.
     */
    val bannerProvider: Lazy<AppComponent> = lazy {
        AppComponent()
    }
    val appComponent: AppComponent get() = bannerProvider.value

    companion object {
        /**
         * Java callers cannot use Kotlin default arguments, so this passes isLargeScreen = true
         * and an empty ID, which makes loadAdsToFrame pick a native ID from resources.
         */
        @JvmStatic
        fun loadAdsToFrameWithDefaults(
            loader: FrameAdsLoader,
            typeOfAds: String,
            activity: FragmentActivity,
            layout: FrameLayout,
            nativeType: NativeType,
            bannerCallBack: AdEventListener
        ) {
            loader.loadAdsToFrame(typeOfAds, activity, layout, nativeType, isLargeScreen = true, idNativeAds = "", bannerCallBack = bannerCallBack)
        }

        /**
         * Same wrapper for loadAdsToPosition, which takes no isLargeScreen parameter because it
         * always displays with false.
         */
        @JvmStatic
        fun loadAdsToPositionWithDefaults(
            loader: FrameAdsLoader,
            typeOfAds: String,
            activity: FragmentActivity,
            layout: FrameLayout,
            nativeType: NativeType,
            bannerCallBack: AdEventListener
        ) {
            loader.loadAdsToPosition(typeOfAds, activity, layout, nativeType, idNativeAds = "", bannerCallBack = bannerCallBack)
        }
    }

    /**
     * Adds the placeholder first so the container has its final height while loading, then
     * branches on typeOfAds. Native failures reach bannerCallBack.onFailed with a message, while
     * an unknown typeOfAds only marks the container and calls no callback.
     */
    fun loadAdsToFrame(
        typeOfAds: String,
        activity: Activity,
        layout: FrameLayout,
        nativeType: NativeType,
        isLargeScreen: Boolean = true,
        idNativeAds: String = "",
        bannerCallBack: AdEventListener
    ) {
        // Placeholder heights in dp: 150 for the two largest native layouts and 60 for
        // banner-sized ones.
        val medium = 150
        val smallBanner = 60
        
        // Clearing first keeps repeated calls from stacking placeholders or earlier ad views in
        // the same container.
        layout.removeAllViews()
        ActivityUtils.show(layout)
        Log.d("FrameAds", "loadAdsToFrame: $typeOfAds")
        
        when (typeOfAds) {
            "banner" -> {
                // Logged before any network or premium check, so the event counts load attempts,
                // not ads shown.
                AppsFlyerLib.getInstance().logEvent(activity, "af_banner_logicgame", null)

                val adView = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_shimmer_load_ads_native_banner, null)
                adView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, 
                    DisplayUtils.dpToPx(smallBanner)
                )
                layout.addView(adView)
                // loadBannerInto receives the container with the placeholder already in it.
                loadBannerInto(activity, layout, bannerCallBack)
            }

            "native" -> {
                AppsFlyerLib.getInstance().logEvent(activity, "af_native_logicgame", null)

                // Placeholder by ordinal: 0 gives the banner shimmer at 60 dp, 1 the small one at
                // 70, 2 the large one at 100, and 3 and 4 the fixed layout at 150. Any other
                // ordinal throws NoWhenBranchMatchedException.
                val adView = when (nativeType.ordinal) {
                    0 ->
                        LayoutInflater.from(activity).inflate(R.layout.layout_shimmer_load_ads_native_banner, null).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dpToPx(smallBanner)
                            )
                        }
                    1 ->
                        LayoutInflater.from(activity).inflate(R.layout.layout_shimmer_load_ads_native_small, null).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dpToPx(70)
                            )
                        }
                    2 ->
                        LayoutInflater.from(activity).inflate(R.layout.layout_shimmer_load_ads_native_large, null).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dpToPx(100)
                            )
                        }
                    3 ->
                        LayoutInflater.from(activity).inflate(R.layout.layout_shimmer_load_ads_native_fix, null).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dpToPx(medium)
                            )
                        }
                    4 ->
                        LayoutInflater.from(activity).inflate(R.layout.layout_shimmer_load_ads_native_fix, null).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dpToPx(medium)
                            )
                        }
                    else -> throw NoWhenBranchMatchedException()
                }
                layout.addView(adView)

                // The manager's nativeAd field serves as the cache: it is read by the reuse check
                // below and written when a new ad arrives.
                val nativeAdManager: AdmobNativeAdManager = appComponent.nativeAdManager.value
                Log.d("AdmobNativeAds", "adMobNativeAd: ${nativeAdManager.nativeAd}")
                
                val networkRemote = "admob"
                Log.d("AdmobNativeAds", "networkRemote: $networkRemote")
                
                // An explicit idNativeAds wins. When it is empty, BANNER and SMALL use the
                // no-video ID and every other type alternates between two IDs.
                val admobNativeIds = idNativeAds.ifEmpty {
                    when (nativeType) {
                        NativeType.BANNER, NativeType.SMALL -> activity.getString(R.string.native_no_video_id)
                        else -> {
                            // Increment, then test parity: a counter at 0 becomes 1, which is odd,
                            // so native_id is used; the next call makes it 2, which is even, so
                            // native_id_2. The counter advances here even when the checks below
                            // stop the load.
                            ListUtils.nativeIdCounter++
                            val id1 = activity.getString(R.string.native_id)
                            val id2 = activity.getString(R.string.native_id_2)
                            if (ListUtils.nativeIdCounter % 2 == 1) id1 else id2
                        }
                    }
                }
                
                Log.d("AdmobNativeAds", "admobNativeIds: nativeType: $nativeType AdmobNativeAds: $admobNativeIds")
                
                // Offline or premium users get no native ad: the container is marked invisible and
                // the callback fires before any SDK call.
                if (!ActivityUtils.isNetworkAvailable(activity) || nativeAdManager.appComponent.value.premiumState().isPremium()) {
                    ActivityUtils.invisible(layout)
                    bannerCallBack.onFailed("faill")
                    return
                }
                
                ActivityUtils.show(layout)

                when (networkRemote) {
                    "admob" -> {
                        ConsentManager.getInstance(activity)

                        when (nativeType.ordinal) {
                            0, 1, 2, 4 -> Unit
                            3 -> AdmobNativeAdManager.isLargeScreen(activity)
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // Catches exceptions that escape the launched coroutine. A null message is
                        // reported as the text "null" because of toString().
                        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                            bannerCallBack.onFailed(throwable.message.toString())
                        }

                        // This try covers only the synchronous setup; work inside the coroutine
                        // reports through exceptionHandler or the inner catch.
                        try {
                            // Besides repeating the network and premium checks, this stops when
                            // the resolved ad unit ID is empty.
                            if (!ActivityUtils.isNetworkAvailable(activity) || nativeAdManager.appComponent.value.premiumState().isPremium() || admobNativeIds.isEmpty()) {
                                ActivityUtils.invisible(layout)
                                bannerCallBack.onFailed("load fail")
                                return
                            }

                            ActivityUtils.show(layout)

                            // A call that finds an ad already held makes no network request and
                            // shows that ad instead.
                            if (nativeAdManager.nativeAd == null) {
                                // A fresh IO scope not tied to the activity lifecycle, which is
                                // why the ad callback checks activity.isDestroyed.
                                CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                                    // Every path through the body returns from launch, so the body
                                    // runs once.
                                    while (true) {
                                        try {
                                            // Snapshot of the held ad taken before the request; if
                                            // it is non-null, it is destroyed once the new ad
                                            // arrives.
                                            val adMobNativeAd = nativeAdManager.nativeAd
                                            // The loader is built inside the
                                            // initialization-complete listener, so the request
                                            // starts only after MobileAds has finished
                                            // initializing.
                                            MobileAds.initialize(activity) {
                                                AdLoader.Builder(activity, admobNativeIds)
                                                    .forNativeAd { unifiedNativeAd ->
                                                        Log.d("AdmobNativeAds", "onCreateView_Native: Admob")
                                                        // The ad may arrive after the activity is gone. In
                                                        // that case the new ad is destroyed and nothing is
                                                        // bound to stale views.
                                                        val isDestroyed = activity.isDestroyed
                                                        Log.d("AdmobNativeAds", "onCreateView_Native: isDestroyed  $isDestroyed")

                                                        if (isDestroyed) {
                                                            unifiedNativeAd.destroy()
                                                            return@forNativeAd
                                                        }
                                                        
                                                        if (adMobNativeAd != null) {
                                                            adMobNativeAd.destroy()
                                                        }
                                                        
                                                        // Stored before display so that later calls take the
                                                        // reuse branch.
                                                        nativeAdManager.nativeAd = unifiedNativeAd
                                                        Log.d("AdmobNativeAds", "nativeAd: ${nativeAdManager.nativeAd}")
                                                        nativeAdManager.displayNativeAd(activity, layout, nativeType, isLargeScreen)
                                                    }
                                                    .withAdListener(object : AdListener() {
                                                        // SDK load errors mark the container invisible and
                                                        // pass the SDK's message on; the isDestroyed value
                                                        // is only logged.
                                                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                                            ActivityUtils.invisible(layout)

                                                            val isDestroyed = activity.isDestroyed
                                                            Log.d("AdmobNativeAds", "onCreateView_Native: isDestroyed  $isDestroyed")
                                                            bannerCallBack.onFailed(loadAdError.message)
                                                        }

                                                        override fun onAdLoaded() {
                                                            super.onAdLoaded()
                                                        }
                                                    })
                                                    .build()
                                                    .loadAd(AdRequest.Builder().build())
                                            }
                                            return@launch
                                        } catch (e: Exception) {
                                            return@launch
                                        }
                                    }
                                }
                            } else {
                                Log.e("AdmobNativeAds", "Native is already loaded")
                                // Reuse ignores the chosen ID: the held ad is displayed with this
                                // call's nativeType and isLargeScreen.
                                nativeAdManager.displayNativeAd(activity, layout, nativeType, isLargeScreen)
                            }
                        } catch (e2: Exception) {
                            // Synchronous setup errors mark the container invisible and report the
                            // exception message.
                            ActivityUtils.invisible(layout)
                            Log.e("AdmobNativeAds", e2.message.toString())
                            bannerCallBack.onFailed(e2.message.toString())
                        }
                    }
                }
            }

            "collapsible" -> {
                // Unlike "banner", the collapsible path adds no placeholder and logs no AppsFlyer
                // event, so the cleared container stays empty until the holder fills it.
                loadCollapsibleBanner(activity, layout, bannerCallBack)
            }

            else -> {
                // Unrecognized types leave the cleared container invisible and notify no one.
                ActivityUtils.invisible(layout)
            }
        }
    }

    /**
     * Variant of loadAdsToFrame that keeps existing children and logs no AppsFlyer events. It
     * always requests a fresh native ad and displays it with isLargeScreen set to false.
     */
    fun loadAdsToPosition(
        typeOfAds: String,
        activity: Activity,
        layout: FrameLayout,
        nativeType: NativeType,
        idNativeAds: String = "",
        bannerCallBack: AdEventListener
    ) {
        val medium = 150
        val smallBanner = 60
        
        // Existing children are kept; the placeholder below is added after them.
        ActivityUtils.show(layout)
        Log.d("FrameAds", "loadAdsToPosition: $typeOfAds")
        
        when (typeOfAds) {
            "banner" -> {
                val adView = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_shimmer_load_ads_native_banner, null)
                adView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, 
                    DisplayUtils.dpToPx(smallBanner)
                )
                layout.addView(adView)
                loadBannerInto(activity, layout, bannerCallBack)
            }

            "native" -> {
                // Same ordinal-to-placeholder mapping as loadAdsToFrame: 60, 70, 100, 150 and 150
                // dp.
                val adView = when (nativeType.ordinal) {
                    0 ->
                        LayoutInflater.from(activity).inflate(R.layout.layout_shimmer_load_ads_native_banner, null).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dpToPx(smallBanner)
                            )
                        }
                    1 ->
                        LayoutInflater.from(activity).inflate(R.layout.layout_shimmer_load_ads_native_small, null).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dpToPx(70)
                            )
                        }
                    2 ->
                        LayoutInflater.from(activity).inflate(R.layout.layout_shimmer_load_ads_native_large, null).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dpToPx(100)
                            )
                        }
                    3 ->
                        LayoutInflater.from(activity).inflate(R.layout.layout_shimmer_load_ads_native_fix, null).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dpToPx(medium)
                            )
                        }
                    4 ->
                        LayoutInflater.from(activity).inflate(R.layout.layout_shimmer_load_ads_native_fix, null).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dpToPx(medium)
                            )
                        }
                    else -> throw NoWhenBranchMatchedException()
                }
                layout.addView(adView)

                val nativeAdManager: AdmobNativeAdManager = appComponent.nativeAdManager.value
                
                ConsentManager.getInstance(activity)

                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    bannerCallBack.onFailed(throwable.message.toString())
                }

                try {
                    // Checked before the ID is chosen, so here, unlike loadAdsToFrame, the shared
                    // counter advances only when a load actually starts.
                    if (!ActivityUtils.isNetworkAvailable(activity) || nativeAdManager.appComponent.value.premiumState().isPremium()) {
                        ActivityUtils.invisible(layout)
                        bannerCallBack.onFailed("load fail")
                        return
                    }

                    ActivityUtils.show(layout)
                    
                    // An explicit ID wins; otherwise the same rule as loadAdsToFrame picks the
                    // no-video ID or alternates on ListUtils.nativeIdCounter.
                    var admobNativeIds = idNativeAds
                    if (admobNativeIds.isEmpty()) {
                        when (nativeType) {
                            NativeType.BANNER, NativeType.SMALL -> admobNativeIds = activity.getString(R.string.native_no_video_id)
                            else -> {
                                ListUtils.nativeIdCounter++
                                val id1 = activity.getString(R.string.native_id)
                                val id2 = activity.getString(R.string.native_id_2)
                                admobNativeIds = if (ListUtils.nativeIdCounter % 2 == 1) id1 else id2
                            }
                        }
                    }

                    // Captured by the ad callback only to pass the new ad to the manager.
                    var admobNativeAdList: NativeAd? = null
                    
                    // There is no check for a held ad, so each call launches a new request, and a
                    // successful one destroys and replaces whatever the manager held.
                    CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                        while (true) {
                            try {
                                // The ad held when the coroutine starts, destroyed when its
                                // replacement arrives.
                                val adMobNativeAd = nativeAdManager.nativeAd
                                MobileAds.initialize(activity) {
                                    val adLoader = AdLoader.Builder(activity, admobNativeIds)
                                        .forNativeAd { unifiedNativeAd ->
                                            if (activity.isDestroyed) {
                                                unifiedNativeAd.destroy()
                                                return@forNativeAd
                                            }
                                            
                                            if (adMobNativeAd != null) {
                                                adMobNativeAd.destroy()
                                            }
                                            admobNativeAdList = unifiedNativeAd
                                            nativeAdManager.nativeAd = admobNativeAdList
                                            nativeAdManager.displayNativeAd(activity, layout, nativeType, false)
                                        }
                                        .withAdListener(object : AdListener() {
                                            // Failures mark the container invisible and forward
                                            // the SDK message; no retry follows.
                                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                                ActivityUtils.invisible(layout)
                                                bannerCallBack.onFailed(loadAdError.message)
                                            }

                                            override fun onAdLoaded() {
                                                super.onAdLoaded()
                                            }
                                        })
                                        .build()
                                    adLoader.loadAd(AdRequest.Builder().build())
                                }
                                // As in loadAdsToFrame, both exits return from launch, so the loop
                                // body runs once and the inner catch sends no callback.
                                return@launch
                            } catch (e: Exception) {
                                return@launch
                            }
                        }
                    }
                } catch (e2: Exception) {
                    // Setup errors before the launch mark the container invisible and report the
                    // exception message.
                    ActivityUtils.invisible(layout)
                    Log.e("AdmobNativeAds", e2.message.toString())
                    bannerCallBack.onFailed(e2.message.toString())
                }
            }

            "collapsible" -> {
                loadCollapsibleBanner(activity, layout, bannerCallBack)
            }

            else -> {
                ActivityUtils.invisible(layout)
            }
        }
    }

    /**
     * Loads a standard banner through the holder from AppComponent. Premium and network state are
     * read once at call time and passed as flags.
     */
    fun loadBannerInto(
        activity: Activity,
        layout: FrameLayout,
        bannerCallBack: AdEventListener
    ) {
        appComponent.adViewHolder.value.load(
            activity = activity,
            adContainer = layout,
            adPlacement = activity.getString(R.string.admob_banner_id),
            isPremium = appComponent.premiumState().isPremium(),
            isNetworkAvailable = ActivityUtils.isNetworkAvailable(activity),
            bannerPosition = BannerPosition.NONE,
            bannerCallBack = bannerCallBack
        )
    }

    /**
     * Same as loadBannerInto, but with the collapsible banner unit and BannerPosition.BOTTOM
     * instead of NONE.
     */
    fun loadCollapsibleBanner(
        activity: Activity,
        layout: FrameLayout,
        bannerCallBack: AdEventListener
    ) {
        appComponent.adViewHolder.value.load(
            activity = activity,
            adContainer = layout,
            adPlacement = activity.getString(R.string.admob_banner_collapse_id),
            isPremium = appComponent.premiumState().isPremium(),
            isNetworkAvailable = ActivityUtils.isNetworkAvailable(activity),
            bannerPosition = BannerPosition.BOTTOM,
            bannerCallBack = bannerCallBack
        )
    }
}

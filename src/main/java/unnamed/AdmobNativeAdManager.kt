/*
 * Inflates a native ad layout that matches an ad type and position. It fills that layout's
 * headline, body, call-to-action and icon views from the held nativeAd, then puts it into the
 * caller's container. The caller must set nativeAd first, because displayNativeAd does nothing
 * while it is null. isLargeScreen uses the display height in pixels to decide whether an adjusted
 * ad gets the large layout with a media view or falls back to the small one.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talsania.aiassistant.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class AdmobNativeAdManager {
    /**
     * Built once on first access, under a lock, from AcceptCallback(2).
     */
    val lazyHelper = LazyFactory.lazySynchronized(AcceptCallback(2))
    /**
     * The ad to render. While it is null, displayNativeAd leaves the container untouched.
     */
    var nativeAd: NativeAd? = null

    companion object {
        @JvmStatic
        fun isLargeScreen(context: Context): Boolean {
            // Compares the current display height in pixels against 1280. A 1080x2340 portrait
            // screen gives true, and a 720x1280 one gives false because the test is strict. In
            // landscape the height is the short side, so the same phone can answer false. Any
            // failure, such as the service not being a WindowManager, answers false, so callers
            // fall back to the small layout.
            return try {
                val displayMetrics = DisplayMetrics()
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.heightPixels > 1280
            } catch (e: Exception) {
                false
            }
        }
    }

    fun displayNativeAd(
        context: Context?,
        adContainer: FrameLayout,
        adType: AdType,
        showAt: Boolean
    ) {
        // A null context returns before anything is touched, so the container keeps whatever it
        // showed.
        if (context == null) {
            return
        }
        try {
            // Everything below runs only when an ad is held, and refers to that ad as it.
            nativeAd?.let {
                val inflater = LayoutInflater.from(context)
                // showAt picks the _bottom variant of each layout. Every branch must inflate a
                // layout whose root is a NativeAdView, or the cast fails.
                val adView = when (adType) {
                    AdType.SMALL -> {
                        inflater.inflate(
                            if (showAt) {
                                R.layout.admob_native_small_bottom
                            } else {
                                R.layout.admob_native_small
                            }, null
                        )
                    }

                    AdType.LARGE_ADJUSTED -> {
                        // The large layout is used only when isLargeScreen holds, otherwise the
                        // small one. The media view step below must repeat the same test.
                        if (!isLargeScreen(context)) inflater.inflate(
                            if (showAt) {
                                R.layout.admob_native_small_bottom
                            } else {
                                R.layout.admob_native_small
                            }, null
                        ) else inflater.inflate(
                            if (showAt) {
                                R.layout.admob_native_large_bottom
                            } else {
                                R.layout.admob_native_large
                            }, null
                        )
                    }

                    AdType.BANNER -> {
                        inflater.inflate(
                            if (showAt) {
                                R.layout.admob_native_banner_bottom
                            } else {
                                R.layout.admob_native_banner
                            }, null
                        )
                    }

                    AdType.LARGE -> {
                        inflater.inflate(
                            if (showAt) {
                                R.layout.admob_native_large_bottom
                            } else {
                                R.layout.admob_native_large
                            }, null
                        )
                    }

                    AdType.FIX -> {
                        inflater.inflate(
                            if (showAt) {
                                R.layout.admob_native_fix_bottom
                            } else {
                                R.layout.admob_native_fix
                            }, null
                        )
                    }

                    // The full-screen and banner ad types have no native layout, so the cast
                    // below throws and is only logged.
                    else -> null
                } as NativeAdView

                // Remove the ad view from its parent if it already has one
                (adView.parent as ViewGroup?)?.removeView(adView)

                // Remove any existing ad view before adding a new one
                adContainer.removeAllViews()

                // Add the finalized ad view to the container
                adContainer.addView(adView)

                // Media ad
                if (adType == AdType.LARGE || adType == AdType.FIX) {
                    // The LARGE and FIX layouts carry media_view. If the id is missing, the cast
                    // throws and the whole display is abandoned in the catch.
                    adView.mediaView = adView.findViewById(R.id.media_view) as MediaView
                }

                // Repeats the screen test so the media view is looked up only when the large
                // layout was inflated. A mismatch would make the MediaView cast fail and land in
                // the catch.
                if (adType == AdType.LARGE_ADJUSTED && isLargeScreen(context)) {
                    adView.mediaView = adView.findViewById(R.id.media_view) as MediaView
                }
                // Find views
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)

                // Set headline text if available
                adView.headlineView?.let { headlineView ->
                    (headlineView as TextView).apply {
                        text = it.headline
                        // Selecting the headline lets it scroll when its layout ellipsizes it as a
                        // marquee.
                        isSelected = true
                    }
                }

                // Handle the body text, hide if null
                adView.bodyView?.apply {
                    if (it.body == null) {
                        // INVISIBLE keeps the body's space in the layout, so the other views do
                        // not shift when an ad has no body.
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        (this as TextView).text = it.body
                    }
                }

                // Handle the call to action, hide if null
                adView.callToActionView?.let { callToAction ->
                    if (it.callToAction == null) {
                        callToAction.visibility = View.INVISIBLE
                    } else {
                        callToAction.visibility = View.VISIBLE
                        // Loading the gradient background is isolated, so a failure only prints a
                        // stack trace and the button still gets its text.
                        try {
                            val drawable: Drawable? = ContextColors.getDrawable(
                                context,
                                R.drawable.bg_button_gradient_ad
                            )
                            adView.callToActionView!!.background = drawable
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        (callToAction as Button).text = it.callToAction
                    }
                }

                // Set the icon and make it visible
                adView.iconView?.let { iconView ->
                    if (it.icon != null) {
                        (iconView as ImageView).apply {
                            // This runs only when the ad has an icon. Without one, the icon view
                            // keeps the visibility set in its layout.
                            setImageDrawable(it.icon?.drawable)
                            visibility = View.VISIBLE
                        }
                    }
                }

                // Handle advertiser text if available
                adView.advertiserView?.let { advertiserView ->
                    if (it.advertiser != null) {
                        (advertiserView as TextView).text = it.advertiser
                    }
                }

                // Set click listener for the call to action button
                adView.callToActionView?.let { callToAction ->
                    callToAction.setOnClickListener(AdClickListener())
                }

                // Attach a click listener to the entire ad view
                adView.setOnClickListener(AdClickListener())

                // Register the native ad with the view
                adView.setNativeAd(it)
            }
        } catch (e: Exception) {
            // A failure after removeAllViews can leave the container empty or holding a partly
            // filled ad view. It is only logged here.
            Log.e("AdmobNativeAds", "displayNativeAd: ${e.message}")
        }
    }

    /** The app's component; its premium state keeps native ads away from premium users. */
    val appComponent: Lazy<AppComponent> = lazy { AppComponent.getInstance() }
}

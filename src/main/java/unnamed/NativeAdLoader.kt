/*
 * Requests one native ad for the given unit id and hands the results to the bottom sheet. The
 * loaded ad goes through ResultCallback2 and ad events go through AdListenerDispatcher, with
 * AdChoices placed at the top right.
 */
package unnamed

import android.app.Activity
import com.talsania.aiassistant.ui.bottomsheets.BottomSheetLanguageAds
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeAdLoader(public val activity:Activity, public val adUnitId:String, public val bottomSheet: BottomSheetLanguageAds) {
    public fun load() {
        val adLoader: AdLoader =
            AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ResultCallback2(bottomSheet, 8)
                )
                .withAdListener(AdListenerDispatcher(0x1,bottomSheet,adUnitId))
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                )
                .build()
        // Nothing loads until load is called, and each call builds a new loader.
        adLoader.loadAd(AdRequest.Builder().build())
    }
}

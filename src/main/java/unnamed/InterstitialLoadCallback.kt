/*
 * Handles the result of an interstitial ad load by storing the ad on success and retrying on
 * failure, with a shared counter limiting the retries.
 */
package unnamed

import com.talsania.aiassistant.ui.activities.MainActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialLoadCallback(
    private val owner: InterstitialAdManager,
    private val activity: MainActivity
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Starting from the reset value 1, failures at 1 and 2 reload at once and the failure at 3
        // does not, so a run stops after three failed loads.
        if (InterstitialAdManager.adCounter % 3 != 0) {
            owner.loadInterstitial(activity, true)
        }
        InterstitialAdManager.adCounter++
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        InterstitialAdManager.adCounter = 1
        owner.interstitialAd = interstitialAd
    }
}

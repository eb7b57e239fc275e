package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.ads.nativead.NativeAd
import com.talsania.aiassistant.ui.bottomsheets.BottomSheetLanguageAds
import kotlinx.coroutines.launch

/**
 * Callback whose role depends on mode. 6: the billing client's purchase listener of a BillingHelper2;
 * each update is handled in the helper's scope by handlePurchaseResult. 8: NativeAdLoader's native-ad
 * listener; a loaded ad is kept in the BottomSheetLanguageAds.
 */
class ResultCallback2(val owner: Any?, val mode: Int) : PurchasesUpdatedListener, NativeAd.OnNativeAdLoadedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val helper = owner as BillingHelper2
        helper.scope.launch { handlePurchaseResult(billingResult, helper, purchases) }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        (owner as BottomSheetLanguageAds).nativeAd = nativeAd
    }
}

package unnamed

import android.util.Log
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Locale

/**
 * Reports a native ad's paid events to AppsFlyer as ad revenue, the way TaskCallbackHub reports the
 * other formats. Kind 0 is a slot's native ad (TaskCallbackHub kind 0) and 23 the onboarding
 * dialog's; [adUnit] is reported when known.
 */
class PaidEventCallback(
    private val nativeAd: NativeAd,
    private val adUnit: String?,
    private val kind: Int,
) : OnPaidEventListener {

    constructor(nativeAd: NativeAd, kind: Int) : this(nativeAd, null, kind)

    override fun onPaidEvent(adValue: AdValue) {
        val valueMicros = adValue.valueMicros
        val currencyCode = adValue.currencyCode
        Log.d("tracking_rewarded", "tracking native: valueMicros: $valueMicros, currencyCode: $currencyCode")
        // The adapter response that served the ad names the source; with none it is reported as "unknown".
        val adapterResponseInfo = nativeAd.responseInfo?.loadedAdapterResponseInfo
        val adRevenueData = AFAdRevenueData(
            adapterResponseInfo?.adSourceName ?: "unknown",
            MediationNetwork.GOOGLE_ADMOB,
            currencyCode,
            valueMicros / 1_000_000.0
        )
        val additionalParameters = HashMap<String, Any>()
        additionalParameters["country"] = Locale.getDefault().country
        adUnit?.let { additionalParameters["ad_unit"] = it }
        additionalParameters["ad_type"] = AdType.ADMOB_NATIVE
        AppsFlyerLib.getInstance().logAdRevenue(adRevenueData, additionalParameters)
    }
}

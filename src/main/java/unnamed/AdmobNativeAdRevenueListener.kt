/*
 * Reports the revenue of each paid event on one native ad to AdmobRevenueLogger and to AppsFlyer's
 * ad-revenue log. onPaidEvent converts the micro-unit value to currency units, takes the first
 * adapter response for the ad source name, and adds country, ad unit and ad type as extra
 * parameters.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import java.util.HashMap
import java.util.Locale

class AdmobNativeAdRevenueListener(
    val mAdMobNativeAd: NativeAd,
    val ad_unit: String,
    val context: Context,
    val mode:Int,
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val value = adValue.valueMicros
        val currencyCode = adValue.currencyCode
        // Micros are millionths of a currency unit, so 1,500,000 micros become 1.5; this float
        // copy is used only in the log line.
        val loggedValue = value / 1000000f
        Log.d("tracking_rewarded", "tracking AdmobNativeAds: valueMicros: $value, currencyCode: $currencyCode")
        Log.d("tracking_rewarded", "tracking AdmobNativeAds 2: valueMicros.toDouble(): ${loggedValue.toDouble()}, currencyCode: $currencyCode")

        val adapterResponseInfo = mAdMobNativeAd.responseInfo?.adapterResponses!!.get(0)
        AdmobRevenueLogger.logAdRevenue(value, currencyCode, adapterResponseInfo)

        // AppsFlyer gets the amount as a double in currency units, and a missing ad source name
        // becomes "unknown".
        val data =
            AFAdRevenueData(
                adapterResponseInfo.adSourceName?:"unknown",
                MediationNetwork.GOOGLE_ADMOB,
                currencyCode,
                value / 1000000.0
            )
        val `map` = HashMap<String, Any>()
        `map`["country"] = Locale.getDefault().country
        `map`["ad_unit"] = ad_unit
        `map`["ad_type"] = AdType.ADMOB_NATIVE
        `map`["placement"] = context
        AppsFlyerLib.getInstance()
            .logAdRevenue(data, `map`)
    }
}

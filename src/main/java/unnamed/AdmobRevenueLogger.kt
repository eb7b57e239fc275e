package unnamed

import com.google.android.gms.ads.AdapterResponseInfo

object AdmobRevenueLogger {

    init {
        // A lazy logger for the tag; nothing reads it (logAdRevenue writes nothing), so none is made.
        LazyFactory.lazySynchronized { Logger("onTrackingAdjustOfAdmob") }
    }

    /**
     * Beyond building the message this does nothing; no argument is stored or passed on.
     */
    @JvmStatic
    fun logAdRevenue(
        valueMicros: Long,
        currencyCode: String,
        loadedAdapterResponseInfo: AdapterResponseInfo
    ) {
        // Message for the "onTrackingAdjustOfAdmob" tag; it is built but not written anywhere.
        @Suppress("UNUSED_VARIABLE")
        val content =
            "valueMicros: $valueMicros, currencyCode: $currencyCode, loadedAdapterResponseInfo: $loadedAdapterResponseInfo"
    }
}

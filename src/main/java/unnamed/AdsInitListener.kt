/*
 * Receives the Mobile Ads initialization result and looks up each adapter's status in its map,
 * keyed by adapter class name.
 */
package unnamed

import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val statusMap: Map<String,AdapterStatus> = initializationStatus.adapterStatusMap

        for (adapterClass in statusMap.keys) {
            val status: AdapterStatus? = statusMap[adapterClass]
        }
    }
}

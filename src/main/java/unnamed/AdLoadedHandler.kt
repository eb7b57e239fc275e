package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/** Told the native ad an ad slot's load brought (TaskCallbackHub kind 0 hands it on). */
fun interface AdLoadedHandler {
    operator fun invoke(nativeAd: NativeAd)
}

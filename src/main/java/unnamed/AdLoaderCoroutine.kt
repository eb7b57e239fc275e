/*
 * Starts one AdMob native ad load when run as a suspend block. The loaded ad goes to
 * ResultCallback2 with nativeAdRef, and load events go to an AdmobNativeAdListener that carries
 * the manager, callbacks, layout and style.
 */
package unnamed

import android.content.Context
import android.widget.FrameLayout

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

class AdLoaderCoroutine(
    val context: Context,
    val adUnitId: String,
    val nativeAdRef: Ref.ObjectRef<*>,
    val manager: AdmobNativeAdManager,
    val callerContext: Context,
    val callbacks: AdEventListener,
    val layout: FrameLayout,
    val adStyle: NativeType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // loadAd returns at once and results arrive later through the callback and listener, so
        // invoke never actually suspends; the request is built with no extras.
        AdLoader.Builder(context, adUnitId).forNativeAd(ResultCallback2(nativeAdRef, 1)).withAdListener(AdmobNativeAdListener(manager, callerContext, callbacks, adUnitId, layout, context, adStyle, false)).withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build().loadAd(AdRequest.Builder().build())
    }
}

package unnamed

import android.app.Activity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.talsania.aiassistant.ui.dialogs.DialogAdsOnBoarding
import kotlin.coroutines.Continuation

/**
 * Requests the onboarding dialog's native ad (launched on the IO dispatcher): a loaded ad is kept
 * in the dialog's nativeAd, unless the activity is already gone. AdCallbackRouter variant 0 listens:
 * it shows the ad, or on no fill hides the ad's place, and re-enables the dialog's buttons.
 */
class LoadNativeAdAction(
    private val activity: Activity,
    private val adUnitId: String,
    private val dialog: DialogAdsOnBoarding,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Any?> =
        LoadNativeAdAction(activity, adUnitId, dialog, completion as Continuation<Any?>?)

    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? =
        (create(p1, p2) as LoadNativeAdAction).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineResults.throwOnFailure(result)
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd { ad ->
                if (activity.isDestroyed) {
                    ad.destroy()
                } else {
                    dialog.nativeAd = ad
                }
            }
            .withAdListener(AdCallbackRouter(dialog, 0))
            .build()
            .loadAd(AdRequest.Builder().build())
        return Unit
    }
}

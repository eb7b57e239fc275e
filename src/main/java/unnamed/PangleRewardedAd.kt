package unnamed

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

/** A Pangle rewarded ad shown through mediation; [rewardedAdCallback] is set once it has loaded. */
class PangleRewardedAd {
    @JvmField
    var rewardedAdCallback: MediationRewardedAdCallback? = null
}

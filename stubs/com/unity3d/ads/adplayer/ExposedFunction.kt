// Stand-in for Unity Ads' ExposedFunction (SDK not served): a function the ad player's web view
// may call, as the exposure functions implement it.
package com.unity3d.ads.adplayer

interface ExposedFunction {
    suspend operator fun invoke(parameters: Array<Any?>): Any
}

/*
 * Runs one deferred call that hands an int to a target picked by kind. Kind 0 treats the target as
 * a FocusHolder and turns a focus change code into a focus state and a player update. Every other
 * kind casts the target to a fixed type and forwards the int unchanged. A target whose type
 * doesn't match its kind throws ClassCastException when run.
 */
package unnamed

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Passes an int value to one of several targets, chosen by [kind].
 */
class DispatchRunnable(
    @JvmField val value: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Runnable {
    public override fun run() {
        val dispatchKind = kind
        val i = value
        val obj = target
        when (dispatchKind) {
            0 -> {
                val audioFocusManager = (obj as FocusHolder).focusManager
                // Codes -3 and -2 skip to the branches below, and 1 and -1 are handled here. Any
                // other code only logs a warning and leaves the focus state as it was.
                if (i != -3 && i != -2) {
                    if (i != -1) {
                        if (i != 1) {
                            android.util.Log.w("AudioFocusManager", "Unknown focus change type: $i")
                            return
                        }
                        // For 1, the state becomes 2 first. Then, if a listener exists, its player
                        // gets applyAudioFocus(1, 1, current play state).
                        audioFocusManager.setFocusState(2)
                        val focusListener = audioFocusManager.listener
                        if (focusListener != null) {
                            val player = focusListener.player
                            player.applyAudioFocus(1, 1, player.currentPlayState())
                            return
                        }
                        return
                    }
                    // For -1, the player is told (-1, 2, current play state) before focus is
                    // abandoned and the state is set to 1.
                    val focusListener2 = audioFocusManager.listener
                    if (focusListener2 != null) {
                        val player2 = focusListener2.player
                        player2.applyAudioFocus(-1, 2, player2.currentPlayState())
                    }
                    audioFocusManager.abandonFocus()
                    audioFocusManager.setFocusState(1)
                    return
                } else if (i != -2) {
                    // Reached only for -3, which records state 4 with no player call.
                    audioFocusManager.setFocusState(4)
                    return
                } else {
                    // For -2, the player gets (0, 1, current play state) and the state becomes 3.
                    val focusListener3 = audioFocusManager.listener
                    if (focusListener3 != null) {
                        val player3 = focusListener3.player
                        player3.applyAudioFocus(0, 1, player3.currentPlayState())
                    }
                    audioFocusManager.setFocusState(3)
                    return
                }
            }
            1 -> {
                MaxAdPlacer.a(obj as MaxAdPlacer, i)
            }
            2 -> {
                (obj as NativeAdViewHolder).requestNativeAd(i)
            }
            3 -> {
                (obj as androidx.core.provider.FontsContractCompat.FontRequestCallback).onTypefaceRequestFailed(i)
            }
            4 -> {
                SideSheetBehavior.b(obj as SideSheetBehavior<*>, i)
            }
            5 -> {
                com.applovin.impl.adview.a.r(obj as com.applovin.impl.adview.a, i)
            }
            6 -> {
                com.inmobi.media.e2.a(obj as com.inmobi.media.e2, i)
            }
            7 -> {
                com.applovin.impl.sdk.i.b(obj as com.applovin.impl.sdk.i.a, i)
            }
            8 -> {
                com.applovin.impl.n2.b(obj as com.applovin.impl.n2, i)
            }
            else -> {
                // Any kind outside 0 to 8, including negative ones, lands here.
                com.inmobi.media.va.a(obj as com.inmobi.media.va, i)
            }
        }
    }

}

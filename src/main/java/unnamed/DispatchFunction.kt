/*
 * Packs a target object and a branch index into a one-argument function. invoke picks a static
 * helper by index, casts the target and the argument to the types that helper expects, and returns
 * the helper's result.
 */
package unnamed

import com.talsania.aiassistant.ui.services.wigets.WordBreakTextView
import com.inmobi.media.Df
import com.inmobi.media.I2
import com.inmobi.media.Ne
import com.inmobi.media.W
import com.inmobi.media.Z
import com.ironsource.C8

/**
 * The index must match how target was built. Values 0 through 12 have their own branches, and
 * every other value, including negatives, falls to the IntArray branch.
 */
class DispatchFunction(
    @JvmField val target: Any?,
    @JvmField val index: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        // The casts are unchecked, so a mismatched target or argument throws ClassCastException.
        // Index 0 returns Unit rather than the click handler's own result.
        return when (index) {
            0 -> {
                (target as WordBreakTextView).onSpanClicked(p1 as WordClickSpan)
                Unit
            }
            1 -> Z.a(target as Z, p1 as W)
            2 -> com.inmobi.media.a2.a(target as com.inmobi.media.a2, p1 as com.inmobi.media.a6)

            3 -> com.inmobi.media.ce.a(target as com.inmobi.media.te, p1 as Short)

            4 -> com.inmobi.media.ci.a(target as com.inmobi.media.ci, p1 as Boolean)

            5 -> com.inmobi.media.ff.a(target as com.inmobi.media.ff, p1 as Throwable)

            6 -> com.inmobi.media.fk.a(target as com.inmobi.media.fk, p1 as I2)
            7 -> com.inmobi.media.hb.a(target as com.inmobi.media.ib, p1 as W)

            8 -> com.inmobi.media.ja.a(target as com.inmobi.media.ja, p1 as com.inmobi.media.a6)

            9 -> com.inmobi.media.r5.a(target as com.inmobi.media.r5, p1 as Throwable)

            10 -> com.inmobi.media.r7.a(target as Df, p1 as com.inmobi.media.ci)

            11 -> com.ironsource.sdk.controller.v.c(target as com.ironsource.sdk.controller.v, p1 as C8)

            12 -> com.inmobi.media.va.a(target as com.inmobi.media.va, p1 as Ne)

            else -> com.inmobi.media.xc.a(target as IntArray, p1 as I2)
        }
    }
}

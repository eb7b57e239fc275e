/*
 * Wraps a cq2 and exposes its operations as vg2 results. Every method builds a block holding this,
 * passes it with ve5.F(yv0.a) and the value 3 to ks1.k, and returns j33.f of that result. Only c
 * and d pass their arguments into the block. The other methods differ only by the integer tag
 * given to zp2.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

class aq2(val mMeasurementManager: cq2) : bq2() {

    /**
     * The block is built from this and tag 0 alone, and deletionRequest is not passed into it.
     */
    public fun e(deletionRequest: hr0): vg2 {
        return j33.f(
            ks1.k(
                ve5.F(yv0.a),
                zp2(this, null, 0), 3
            )
        )
    }

    override public fun b(): vg2 {
        return j33.f(
            ks1.k(
                ve5.F(yv0.a),
                zp2(this, null, 1), 3
            )
        )
    }

    public fun f(request: k94): vg2 {
        return j33.f(
            ks1.k(
                ve5.F(yv0.a),
                zp2(this, null, 2), 3
            )
        )
    }

    /**
     * The source Uri and the possibly null event are both carried into the os block, with tag 10.
     */
    override public fun c(attributionSource: Uri, event: InputEvent?): vg2 {
        return j33.f(
            ks1.k(
                ve5.F(yv0.a),
                os(this, attributionSource, event, null, 10), 3
            )
        )
    }

    public fun g(request: u05): vg2 {
        return j33.f(
            ks1.k(
                ve5.F(yv0.a),
                zp2(this, null, 3), 3
            )
        )
    }

    /**
     * The trigger Uri is carried into the yk block, with tag 16.
     */
    override public fun d(trigger: Uri): vg2 {
        return j33.f(
            ks1.k(
                ve5.F(yv0.a),
                yk(this, trigger, null, 16), 3
            )
        )
    }

    /**
     * Tag 4 is the last of the zp2 tags, which run from 0 to 4 across e, b, f, g and h.
     */
    public fun h(request: v05): vg2 {
        return j33.f(
            ks1.k(
                ve5.F(yv0.a),
                zp2(this, null, 4), 3
            )
        )
    }
}

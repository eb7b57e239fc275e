/*
 * Defers one of two static calls on h, each passed the same mediation, container, ad and activity,
 * so the call can run later as a Runnable.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public final class MediationRunnable
        implements Runnable {
    public final int kind;
    public final com.applovin.impl.mediation.h mediation;
    public final ViewGroup container;
    public final MediatedAd ad;
    public final Activity activity;

    public MediationRunnable(com.applovin.impl.mediation.h mediation, ViewGroup viewGroup, MediatedAd ad, Activity activity, int n) {
        this.kind = n;
        this.mediation = mediation;
        this.container = viewGroup;
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                com.applovin.impl.mediation.h.a(this.mediation, this.container, this.ad, this.activity);
                return;
            }
            // Kind 0 falls out of the switch to call g; every other kind calls a.
            case 0: 
        }
        com.applovin.impl.mediation.h.g(this.mediation, this.container, this.ad, this.activity);
    }
}

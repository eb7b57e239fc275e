/*
 * Packs three arguments and a task number so that a chosen static call can run later; run casts
 * each field back to the type that call expects. The first constructor takes the task number from
 * the caller, while the two typed constructors fix it at 2 and 6. Every case except 2 and 6 passes
 * secondArg, thirdArg, firstArg in that order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.ironsource.vb$a;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import kotlin.Pair;

public final class SwitchRunnable3 implements Runnable {
    public final int taskId;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object firstArg;

    /**
     * Parameters arrive in the order second, third, first; the caller must place each value in the
     * slot its task case reads, or run throws ClassCastException.
     */
    public SwitchRunnable3(Object secondArg, Object thirdArg, Object firstArg, int taskId) {
        this.taskId = taskId;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
    }

    public SwitchRunnable3(com.applovin.impl.s4 task, Executor executor, com.applovin.impl.s4.b callback) {
        // Task 2 reads firstArg, secondArg, thirdArg in that order, which matches these
        // assignments.
        this.taskId = 2;
        this.firstArg = task;
        this.secondArg = executor;
        this.thirdArg = callback;
    }

    public SwitchRunnable3(com.inmobi.media.ci source, com.inmobi.media.va owner, String value) {
        // Task 6 passes secondArg first and firstArg second, so source goes to secondArg and owner
        // to firstArg.
        this.taskId = 6;
        this.secondArg = source;
        this.firstArg = owner;
        this.thirdArg = value;
    }

    @Override
    public final void run() {
        // Any task number outside 0 to 12, including negatives, runs the default call.
        switch (this.taskId) {
            case 0:
                com.applovin.impl.o8.b((WebView) this.secondArg, (String) this.thirdArg, (com.applovin.impl.s4) this.firstArg);
                break;
            case 1:
                com.applovin.impl.p5.e((com.applovin.impl.p5) this.secondArg, (com.applovin.impl.d5) this.thirdArg, (com.applovin.impl.c5.a) this.firstArg);
                break;
            case 2:
                com.applovin.impl.s4.e((com.applovin.impl.s4) this.firstArg, (Executor) this.secondArg, (com.applovin.impl.s4.b) this.thirdArg);
                break;
            case 3:
                com.applovin.impl.t2.E((MaxAdReviewListener) this.secondArg, (String) this.thirdArg, (MaxAd) this.firstArg);
                break;
            case 4:
                com.inmobi.media.tj.a((com.inmobi.media.wj) this.secondArg, (ImageView) this.thirdArg, (Pair) this.firstArg);
                break;
            case 5:
                com.ironsource.sdk.controller.v.b((com.ironsource.sdk.controller.v) this.secondArg, (Context) this.thirdArg, (CountDownLatch) this.firstArg);
                break;
            case 6:
                com.inmobi.media.va.a((com.inmobi.media.ci) this.secondArg, (com.inmobi.media.va) this.firstArg, (String) this.thirdArg);
                break;
            case 7:
                com.ironsource.vb.d((Context) this.secondArg, (LevelPlayInitRequest) this.thirdArg, (LevelPlayInitListener) this.firstArg);
                break;
            case 8:
                com.ironsource.vb.b((com.ironsource.ne) this.secondArg, (LevelPlayInitListener) this.thirdArg, (com.ironsource.ne) this.firstArg);
                break;
            case 9:
                vb$a.b((LevelPlayInitListener) this.secondArg, (com.ironsource.l5) this.thirdArg, (com.ironsource.ne) this.firstArg);
                break;
            case 10:
                com.applovin.impl.w1.f((com.applovin.impl.w1) this.secondArg, (com.applovin.impl.b) this.thirdArg, (com.applovin.impl.s4) this.firstArg);
                break;
            case 11:
                com.ironsource.x2.K((com.ironsource.x2) this.secondArg, (View) this.thirdArg, (FrameLayout.LayoutParams) this.firstArg);
                break;
            case 12:
                com.inmobi.media.y3.a((com.inmobi.media.y3) this.secondArg, (ViewGroup) this.thirdArg, (com.inmobi.media.vo) this.firstArg);
                break;
            default:
                com.applovin.impl.z0.b((com.applovin.impl.z0) this.secondArg, (com.applovin.impl.v0) this.thirdArg, (Activity) this.firstArg);
                break;
        }
    }
}

/*
 * Packs one of thirty deferred calls into a Runnable. The type selects a static method, and run
 * casts target, first and second to that method's parameter types before calling it. Types 0 to 28
 * each have their own case, and every other value, negatives included, reaches the default. The
 * casts are checked only when run executes, so a mismatched object throws ClassCastException on
 * whichever thread runs it, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;

import com.applovin.sdk.AppLovinPostbackListener;
import com.appsflyer.internal.AFa1ySDK;
import com.appsflyer.internal.AFd1wSDK;
import com.appsflyer.internal.AFi1aSDK;
import com.appsflyer.internal.AFj1sSDK;
import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.inmobi.media.core.config.models.AdConfig;
import com.ironsource.O9;
import com.ironsource.Z8;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.services.core.webview.WebView;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchRunnable2 implements Runnable {

    /**
     * Selects the case in run and, like the three argument fields, is fixed at construction.
     */
    public final int type;
    public final Object target;
    /**
     * Usually passed as the last argument, but cases 8 and 10 pass it before first.
     */
    public final Object second;
    /**
     * Passed right after target in every case except 8 and 10.
     */
    public final Object first;

    public SwitchRunnable2(Object target, Object first, Object second, int type) {
        this.type = type;
        // The fields are final and set once, so a queued instance runs with the same object
        // references it was given.
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes type first, then target, then second before first, with first typed String. Check
     * argument order against the other constructor, which takes type last.
     */
    public SwitchRunnable2(int type, Object target, Object second, String first) {
        this.type = type;
        this.target = target;
        this.second = second;
        this.first = first;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Switching on the int runs only the matching case, and each case returns right after its
        // call.
        switch (this.type) {
            case 0:
                WebView.b((WebView) this.target, (String) this.first, (ValueCallback) this.second);
                return;
            case 1:
                // Second is passed without a cast, so any object is accepted here.
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a.a((com.mbridge.msdk.config.dynamic.binddata.wrapper.d) this.target,
                        (String) this.first, this.second);
                return;
            case 2:
                com.applovin.impl.adview.a.o((com.applovin.impl.adview.a) this.target, (String) this.first, (String) this.second);
                return;
            case 3:
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) this.target,
                        (com.applovin.impl.sdk.network.d) this.first, (AppLovinPostbackListener) this.second);
                return;
            case 4:
                // Here the config object is target, and the type that owns the called method is
                // first.
                com.inmobi.media.bo.a((AdConfig.WebAssetCacheConfig) this.target, (com.inmobi.media.bo) this.first, (Context) this.second);
                return;
            case 5:
                com.applovin.impl.sdk.c.a((com.applovin.impl.sdk.c) this.target, (com.applovin.impl.sdk.ad.b) this.first,
                        (com.applovin.impl.sdk.c.b) this.second);
                return;
            case 6:
                com.ironsource.c3.b((com.ironsource.c3) this.target, (O9) this.first, (com.ironsource.k8) this.second);
                return;
            case 7:
                com.ironsource.cb.u((com.ironsource.cb) this.target, (LevelPlayAdError) this.first, (LevelPlayAdInfo) this.second);
                return;
            case 8:
                // Target is the Activity and second is the cb instance; first, a String, goes
                // last.
                com.ironsource.cb.g((Activity) this.target, (com.ironsource.cb) this.second, (String) this.first);
                return;
            case 9:
                AFa1ySDK.h((AFa1ySDK) this.target, (Context) this.first, (Intent) this.second);
                return;
            case 10:
                AFd1wSDK.d((AFd1wSDK) this.target, (Throwable) this.second, (String) this.first);
                return;
            case 11:
                AFj1sSDK.d((AFj1sSDK) this.target, (AFi1aSDK) this.first, (Runnable) this.second);
                return;
            case 12:
                Task.Companion.a((CancellationToken) this.target, (TaskCompletionSource) this.first, (Callable) this.second);
                return;
            case 13:
                // Cases 13 and 14 share argument types and differ only in the handler class that
                // owns the called method.
                CustomTabLoginMethodHandler.a((CustomTabLoginMethodHandler) this.target, (LoginClient.Request) this.first, (Bundle) this.second);
                return;
            case 14:
                NativeAppLoginMethodHandler.a((NativeAppLoginMethodHandler) this.target, (LoginClient.Request) this.first, (Bundle) this.second);
                return;
            case 15:
                com.ironsource.dc.Q((com.ironsource.dc) this.target, (AdapterNativeAdData) this.first, (AdapterNativeAdViewBinder) this.second);
                return;
            case 16:
                com.ironsource.e2.b((com.ironsource.e2) this.target, (ImpressionDataListener) this.first, (Z8) this.second);
                return;
            case 17:
                com.applovin.impl.e2.a((com.applovin.impl.e2) this.target, (com.applovin.impl.d2) this.first, (List) this.second);
                return;
            case 18:
                // Cases 18 and 19 call different f1 methods, a and b, each with a
                // CompletionListener as the last argument.
                com.applovin.impl.f1.a((com.applovin.impl.f1) this.target, (List) this.first, (CompletionListener) this.second);
                return;
            case 19:
                com.applovin.impl.f1.b((com.applovin.impl.f1) this.target, (com.applovin.impl.g1) this.first, (CompletionListener) this.second);
                return;
            case 20:
                com.applovin.impl.f4.d((com.applovin.impl.f4) this.target, (String) this.first, (Runnable) this.second);
                return;
            case 21:
                com.applovin.impl.f4.f((com.applovin.impl.f4) this.target, (View) this.first, (List) this.second);
                return;
            case 22:
                com.applovin.impl.mediation.h.p((com.applovin.impl.mediation.h) this.target, (String) this.first, (Runnable) this.second);
                return;
            case 23:
                com.applovin.impl.mediation.h.c((com.applovin.impl.mediation.h) this.target, (com.applovin.impl.y2) this.first,
                        (Runnable) this.second);
                return;
            case 24:
                // Cases 24 and 25 call the same method name, and the cast of first to g1 or ci
                // picks the overload.
                com.inmobi.media.ja.a((com.inmobi.media.ja) this.target, (com.inmobi.media.g1) this.first, (Context) this.second);
                return;
            case 25:
                com.inmobi.media.ja.a((com.inmobi.media.ja) this.target, (com.inmobi.media.ci) this.first, (Context) this.second);
                return;
            case 26:
                // Unlike the other cases, target's type, sdk.k, differs from the class that owns
                // the called method, k7.
                com.applovin.impl.k7.b((com.applovin.impl.sdk.k) this.target, (String) this.first, (com.applovin.impl.sdk.ad.b) this.second);
                return;
            case 27:
                // Both callbacks are Kotlin function types, passed through as given.
                com.inmobi.media.l1.a((com.inmobi.media.l1) this.target, (Function0) this.first, (Function1) this.second);
                return;
            case 28:
                com.applovin.impl.l8.a((com.applovin.impl.l8) this.target, (com.applovin.impl.sdk.network.e) this.first,
                        (AppLovinPostbackListener) this.second);
                return;
            default:
                // Reached by type 29 and by any value outside 0 to 28. First must be a Long, and
                // second is passed without a cast.
                com.applovin.impl.sdk.n.a((com.applovin.impl.sdk.n) this.target, (Long) this.first, this.second);
                return;
        }
    }
}

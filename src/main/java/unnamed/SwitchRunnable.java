/*
 * Wraps one deferred static call as a Runnable: id selects the method, and target and argument are
 * cast to the types that method takes and passed to it. Cases 0 to 28 each name their own call,
 * and every other id, including 29, runs the default case. A mismatch between id and the stored
 * objects shows up only when run executes, as a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.inmobi.media.S2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;

public final class SwitchRunnable
        implements Runnable {
    /**
     * Must match the kind of target and argument given to the constructor; nothing checks this
     * when the object is built.
     */
    public final int id;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(int n, Object object, Object object2) {
        this.id = n;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b) this.target, (AppLovinNativeAdImpl) this.argument);
                return;
            }
            case 1: {
                com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b) this.target, (com.applovin.impl.c3) this.argument);
                return;
            }
            // Cases 2 and 3 both involve an ImageView. In case 2 it is the argument and a Bitmap
            // array is the target; in case 3 it is the target.
            case 2: {
                com.mbridge.msdk.config.dynamic.utils.image.b.b((Bitmap[]) this.target, (ImageView) this.argument);
                return;
            }
            case 3: {
                com.mbridge.msdk.config.dynamic.utils.image.b.i((ImageView) this.target, (com.mbridge.msdk.video.dynview.shape.a) this.argument);
                return;
            }
            case 4: {
                com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c) this.target, (com.applovin.impl.c3) this.argument);
                return;
            }
            // Case 5 passes an IronSourceError and case 6 a LevelPlayReward, each to a method on
            // its own target type.
            case 5: {
                com.ironsource.c3.c((com.ironsource.c3) this.target, (IronSourceError) this.argument);
                return;
            }
            case 6: {
                com.ironsource.cb.q((com.ironsource.cb) this.target, (LevelPlayReward) this.argument);
                return;
            }
            case 7: {
                com.inmobi.media.ci.d((com.inmobi.media.ci) this.target, (String) this.argument);
                return;
            }
            // Cases 8 to 13 go to AccessTokenManager, GraphRequest.Companion,
            // ProgressOutputStream, AppEventQueue and AppEventsLoggerImpl.Companion. In case 9 the
            // target is an ArrayList, and in case 10 it is a progress callback.
            case 8: {
                AccessTokenManager.c((AccessTokenManager) this.target, (AccessToken.AccessTokenRefreshCallback) this.argument);
                return;
            }
            case 9: {
                GraphRequest.Companion.a((ArrayList) this.target, (GraphRequestBatch) this.argument);
                return;
            }
            case 10: {
                ProgressOutputStream.a((GraphRequestBatch.OnProgressCallback) this.target, (ProgressOutputStream) this.argument);
                return;
            }
            // Cases 11 and 12 share the AccessTokenAppIdPair target but reach different
            // AppEventQueue methods, one with a single AppEvent and one with a SessionEventsState.
            case 11: {
                AppEventQueue.d((AccessTokenAppIdPair) this.target, (AppEvent) this.argument);
                return;
            }
            case 12: {
                AppEventQueue.a((AccessTokenAppIdPair) this.target, (SessionEventsState) this.argument);
                return;
            }
            case 13: {
                AppEventsLoggerImpl.Companion.b((Context) this.target, (AppEventsLoggerImpl) this.argument);
                return;
            }
            // Case 14 passes a ScheduledFuture together with a TaskCompletionSource.
            case 14: {
                Task.Companion.b((ScheduledFuture) this.target, (TaskCompletionSource) this.argument);
                return;
            }
            case 15: {
                com.mbridge.msdk.config.component.info.provider.subprovider.e.e((com.mbridge.msdk.config.component.info.provider.subprovider.e) this.target, (Context) this.argument);
                return;
            }
            // Cases 16 and 17 reverse the usual order: the e3 instance is the argument, and the
            // banner view or the error is the target.
            case 16: {
                com.ironsource.e3.c((BannerAdView) this.target, (com.ironsource.e3) this.argument);
                return;
            }
            case 17: {
                com.ironsource.e3.b((IronSourceError) this.target, (com.ironsource.e3) this.argument);
                return;
            }
            case 18: {
                com.applovin.impl.f0.b((com.applovin.impl.f0) this.target, (SensorEventListener) this.argument);
                return;
            }
            // Cases 19 and 20 call two methods on the same f4 target, one with a String and one
            // with a WebView.
            case 19: {
                com.applovin.impl.f4.b((com.applovin.impl.f4) this.target, (String) this.argument);
                return;
            }
            case 20: {
                com.applovin.impl.f4.e((com.applovin.impl.f4) this.target, (WebView) this.argument);
                return;
            }
            case 21: {
                com.applovin.impl.f6.e((com.applovin.impl.f6) this.target, (MaxErrorImpl) this.argument);
                return;
            }
            // Case 22 takes a Kotlin Function1 as its target.
            case 22: {
                com.inmobi.media.fh.a((Function1) this.target, (com.inmobi.media.eh) this.argument);
                return;
            }
            case 23: {
                com.applovin.impl.g8.a((com.applovin.impl.g8) this.target, (WeakReference) this.argument);
                return;
            }
            // Case 24 hands a further Runnable to h.h along with the target.
            case 24: {
                com.applovin.impl.mediation.h.h((com.applovin.impl.mediation.h) this.target, (Runnable) this.argument);
                return;
            }
            case 25: {
                com.inmobi.media.i3.a((S2) this.target, (com.inmobi.media.i3) this.argument);
                return;
            }
            // Cases 26 and 27 both act on a k instance, with an initialization configuration or a
            // String.
            case 26: {
                com.applovin.impl.sdk.k.n((com.applovin.impl.sdk.k) this.target, (AppLovinSdkInitializationConfiguration) this.argument);
                return;
            }
            case 27: {
                com.applovin.impl.sdk.k.b((com.applovin.impl.sdk.k) this.target, (String) this.argument);
                return;
            }
            case 28: {
                com.applovin.impl.k5.e((com.applovin.impl.k5) this.target, (com.applovin.impl.k3) this.argument);
                return;
            }
            // The default covers id 29 and any value outside 0 to 28, including negative ones.
            default: {
                com.applovin.impl.sdk.l.c((com.applovin.impl.sdk.l) this.target, (AppLovinBidTokenCollectionListener) this.argument);
                return;
            }
        }
    }
}

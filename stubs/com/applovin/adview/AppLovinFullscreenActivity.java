// Stand-in for AppLovin's AppLovinFullscreenActivity (SDK not served); only the statics the hubs call.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity activity, Object state) {}
    public static void b(AppLovinFullscreenActivity activity) {}
    public static void c(AppLovinFullscreenActivity activity, Long time) {}
}

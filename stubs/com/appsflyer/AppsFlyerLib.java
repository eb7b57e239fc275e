// Stand-in for the AppsFlyer SDK's AppsFlyerLib (com.appsflyer), which is not served: only the
// members the app calls. Events are recorded nowhere.
package com.appsflyer;

import android.content.Context;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void logAdRevenue(AFAdRevenueData adRevenueData, Map<String, Object> additionalParameters) {
    }
}

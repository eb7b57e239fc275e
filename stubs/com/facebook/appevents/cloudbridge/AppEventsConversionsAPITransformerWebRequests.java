// Stand-in for the Facebook SDK's conversions-API request helper (SDK not served); only the static the hubs call.
package com.facebook.appevents.cloudbridge;

import com.facebook.GraphRequest;

public final class AppEventsConversionsAPITransformerWebRequests {
    private AppEventsConversionsAPITransformerWebRequests() {}

    public static void a(GraphRequest request) {}
}

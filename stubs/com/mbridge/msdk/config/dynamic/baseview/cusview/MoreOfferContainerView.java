// Stand-in for Mintegral's com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView (SDK not served); only the static click handler ClickRouter calls.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

public class MoreOfferContainerView {
    public static void c(MoreOfferContainerView target, android.view.View view) {}
}

// Stand-in for Mintegral's FeedBackLinerLayout (SDK not served): the static option click that
// ClickDispatcher calls; it does nothing.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

public class FeedBackLinerLayout {
    public static void b(FeedBackLinerLayout layout, android.widget.RadioButton button, android.view.View view) {}
}

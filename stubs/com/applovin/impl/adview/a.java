// Stand-in for an obfuscated AppLovin ad-view internal (com.applovin.impl.adview.a) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.applovin.impl.adview;

public class a {
    public static void a(a view, android.view.MotionEvent event) {}
    public static void t(a view, android.webkit.WebView webView) {}
    public static void p(a view, com.applovin.sdk.AppLovinAd ad) {}
    public static void r(a view, int value) {}
}

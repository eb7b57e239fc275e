// Stand-in for AppLovin's ImageViewUtils (AppLovin SDK not served): its obfuscated static does nothing.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void f(com.applovin.impl.sdk.k sdk, android.graphics.Bitmap bitmap, android.widget.ImageView view) {}
}

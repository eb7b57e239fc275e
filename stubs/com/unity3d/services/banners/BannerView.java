// Stand-in for Unity Ads' BannerView (com.unity3d.services.banners) (not served): a plain class with only the members
// the project's merged classes call; they do nothing (ads give no fill).
package com.unity3d.services.banners;

public class BannerView {
    public static void a(BannerView target) {}
}

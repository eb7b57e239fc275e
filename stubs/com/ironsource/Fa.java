// Stand-in for ironSource's obfuscated com.ironsource.Fa (SDK not served): static callbacks that do nothing here.
package com.ironsource;

public class Fa {
    public static void p(com.unity3d.mediation.LevelPlayAdError error, Fa target) {}
    public static void n(Fa target, com.unity3d.mediation.banner.LevelPlayBannerAdViewListener listener) {}
    public static void j(com.unity3d.mediation.LevelPlayAdInfo info, com.unity3d.mediation.LevelPlayAdError error, Fa target) {}
}

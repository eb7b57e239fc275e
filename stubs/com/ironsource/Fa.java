// Stand-in for ironSource's obfuscated internal class Fa (not served): the static callbacks the merged classes call; they do nothing.
package com.ironsource;

public class Fa {
    public static void k(Fa owner, Ca target) {}
    public static void l(Fa owner, Ca target) {}
    public static void p(com.unity3d.mediation.LevelPlayAdError error, Fa target) {}
    public static void n(Fa target, com.unity3d.mediation.banner.LevelPlayBannerAdViewListener listener) {}
    public static void j(com.unity3d.mediation.LevelPlayAdInfo info, com.unity3d.mediation.LevelPlayAdError error, Fa target) {}
}

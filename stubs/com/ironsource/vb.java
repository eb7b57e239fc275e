// Stand-in for ironSource's obfuscated internal com.ironsource.vb (SDK not served): only the statics SwitchRunnable3 calls; they do nothing.
package com.ironsource;

public class vb {
    public static void d(android.content.Context a, com.unity3d.mediation.LevelPlayInitRequest b, com.unity3d.mediation.LevelPlayInitListener c) {}
    public static void b(com.ironsource.ne a, com.unity3d.mediation.LevelPlayInitListener b, com.ironsource.ne c) {}
}

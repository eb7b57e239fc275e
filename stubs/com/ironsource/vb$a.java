// Stand-in for ironSource's obfuscated internal com.ironsource.vb$a (SDK not served): only the statics SwitchRunnable3 calls; they do nothing.
package com.ironsource;

public class vb$a {
    public static void b(com.unity3d.mediation.LevelPlayInitListener a, com.ironsource.l5 b, com.ironsource.ne c) {}
}

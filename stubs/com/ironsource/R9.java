// Stand-in for ironSource's obfuscated com.ironsource.R9 (SDK not served): static start-up callbacks that do nothing here.
package com.ironsource;

public class R9 {
    public static void b(ne target, com.unity3d.ironsourceads.InitListener listener, ne value) {}
    public static void c(com.unity3d.ironsourceads.InitRequest request, android.content.Context context, com.unity3d.ironsourceads.InitListener listener) {}
}

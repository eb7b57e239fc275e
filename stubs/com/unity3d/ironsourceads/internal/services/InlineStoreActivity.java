// Stand-in for Unity's InlineStoreActivity (SDK not served): its one obfuscated static does nothing.
package com.unity3d.ironsourceads.internal.services;

public class InlineStoreActivity {
    public static void b(java.util.Map<String, Object> values, com.ironsource.D5 target) {}
}

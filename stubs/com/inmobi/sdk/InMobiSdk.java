// Stand-in for InMobi's InMobiSdk (SDK not served): its one obfuscated static, which does nothing here.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void b(SdkInitializationListener listener, String message) {}
}

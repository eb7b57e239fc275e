// Stand-in for ironSource's obfuscated internal com.ironsource.sdk.controller.v (SDK not served): only the statics SwitchRunnable3 calls; they do nothing.
package com.ironsource.sdk.controller;

public class v {
    public static void b(com.ironsource.sdk.controller.v a, android.content.Context b, java.util.concurrent.CountDownLatch c) {}
}

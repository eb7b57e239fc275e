// Stand-in for ironSource's obfuscated internal com.ironsource.sdk.controller.v (SDK not served): only the statics the merged classes call; they do nothing.
package com.ironsource.sdk.controller;

public class v {
    public static void b(com.ironsource.sdk.controller.v a, android.content.Context b, java.util.concurrent.CountDownLatch c) {}
    public static void c(v target, com.ironsource.C8 value) {}
}

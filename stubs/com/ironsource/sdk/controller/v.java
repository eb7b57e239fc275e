// Stand-in for ironSource's obfuscated controller class com.ironsource.sdk.controller.v (SDK not served):
// one static callback that does nothing here.
package com.ironsource.sdk.controller;

public class v {
    public static void c(v target, com.ironsource.C8 value) {}
}

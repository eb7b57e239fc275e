// Stand-in for an obfuscated Mintegral internal (com.mbridge.msdk.video.bt.component.a) (not served): a plain class
// with only the members the project's merged classes call; they do nothing.
package com.mbridge.msdk.video.bt.component;

public class a {
    public void a(Object target, String message) {}
}

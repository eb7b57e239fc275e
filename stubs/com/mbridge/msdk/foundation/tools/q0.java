// Stand-in for an obfuscated Mintegral internal (com.mbridge.msdk.foundation.tools.q0) (not served): a plain class with
// only the members the project's merged classes call; they do nothing.
package com.mbridge.msdk.foundation.tools;

public class q0 {
    public static void a(String tag, String message) {}
}

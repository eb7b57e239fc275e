// Stand-in for Mintegral's obfuscated internal logger (com.mbridge.msdk.foundation.tools.q0), which
// is not served: a logs a message under a tag. The stand-in logs nothing.
package com.mbridge.msdk.foundation.tools;

public class q0 {
    public static void a(String tag, String message) {
    }
}

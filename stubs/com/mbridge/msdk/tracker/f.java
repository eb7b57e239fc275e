// Stand-in for Mintegral's obfuscated tracker event filter (f, SDK not served).
package com.mbridge.msdk.tracker;

public interface f {
    boolean a(e event);
}

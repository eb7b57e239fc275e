// Stand-in for Mintegral's obfuscated video component (com.mbridge.msdk.video.bt.component.a),
// which is not served: a reports an error message for a target. The stand-in reports nothing.
package com.mbridge.msdk.video.bt.component;

public class a {
    public void a(Object target, String message) {
    }
}

// Stand-in for AppLovin's obfuscated internal logger (com.applovin.impl.sdk.o), which is not
// served: a logs a message under a tag. The stand-in logs nothing.
package com.applovin.impl.sdk;

public class o {
    public void a(String tag, String message) {
    }
}

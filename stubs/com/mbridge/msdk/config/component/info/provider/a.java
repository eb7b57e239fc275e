// Stand-in for Mintegral's obfuscated info provider (a, SDK not served): b takes a map of device
// info and keeps nothing.
package com.mbridge.msdk.config.component.info.provider;

import java.util.Map;

public class a {
    public static void b(Map<?, ?> map) { }
}

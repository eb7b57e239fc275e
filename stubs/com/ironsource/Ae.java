// Stand-in for ironSource's obfuscated com.ironsource.Ae (SDK not served); only the statics the hubs call.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class Ae {
    public static void f(Ne target) {}
    public static void h(re target) {}
    public static void i(IronSourceError error) {}
    public static void j(Object listener, Object error) {}
}

// Stand-in for ironSource's obfuscated com.ironsource.Nd (SDK not served): one static error callback that does nothing here.
package com.ironsource;

public class Nd {
    public static void h(Nd target, com.ironsource.mediationsdk.logger.IronSourceError error) {}
}

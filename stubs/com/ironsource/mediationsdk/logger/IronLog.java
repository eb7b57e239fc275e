// Stand-in for ironSource's com.ironsource.mediationsdk.logger.IronLog (not served): the log channels, with only the
// members the project's merged classes call; they log nothing.
package com.ironsource.mediationsdk.logger;

public enum IronLog {
    INTERNAL;

    public void verbose(String message) {}
}

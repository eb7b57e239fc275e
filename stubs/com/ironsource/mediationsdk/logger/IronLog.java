// Stand-in for ironSource's IronLog (com.ironsource.mediationsdk.logger), which is not served:
// verbose logs a message. The stand-in logs nothing.
package com.ironsource.mediationsdk.logger;

public class IronLog {
    public void verbose(String message) {
    }
}

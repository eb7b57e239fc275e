// Stand-in for IronSource's IronSourceError (com.ironsource.mediationsdk.logger) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int code;
    private final String message;
    public IronSourceError(int code, String message) { this.code = code; this.message = message; }
    public int getErrorCode() { return code; }
    public String getErrorMessage() { return message; }
}

// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.s2) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.applovin.impl;

public class s2 {
    /** Told an info and a status (TaskCallbackHub kind 17 and others). */
    public interface a {
        void a(j2 info, r2 status);
    }
}

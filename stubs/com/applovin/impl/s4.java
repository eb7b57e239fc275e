// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.s4) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.applovin.impl;

public class s4 {
    /** Told a single value (TaskCallbackHub kinds 9 and others). */
    public interface a {
        void a(Object value);
    }

    /** Told a flag and two values (TaskCallbackHub kind 16). */
    public interface b {
        void a(boolean flag, Object first, Object second);
    }
    public static void e(com.applovin.impl.s4 a, java.util.concurrent.Executor b, com.applovin.impl.s4.b c) {}
}

// Stand-in for ironSource's obfuscated com.ironsource.D (SDK not served): the callback the hubs implement.
package com.ironsource;

public interface D {
    A a(B b, H h);
}

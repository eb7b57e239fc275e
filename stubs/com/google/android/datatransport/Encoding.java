// Stand-in for Google datatransport's Encoding (not served): the encoding's name.
package com.google.android.datatransport;

public final class Encoding {
    private final String name;

    private Encoding(String name) { this.name = name; }

    public static Encoding of(String name) { return new Encoding(name); }

    public String getName() { return name; }
}

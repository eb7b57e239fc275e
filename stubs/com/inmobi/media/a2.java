// Stand-in for an obfuscated InMobi internal (com.inmobi.media.a2) (not served): a type the project's merged classes name.
package com.inmobi.media;

public class a2 {
}

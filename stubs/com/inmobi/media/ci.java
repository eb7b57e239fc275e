// Stand-in for an obfuscated InMobi internal (com.inmobi.media.ci) (not served): a type the project's merged classes name.
package com.inmobi.media;

public class ci {
}

// Stand-in for an obfuscated InMobi internal class (com.inmobi.media.a2), which is not served:
// only its type is used.
package com.inmobi.media;

public class a2 {
}

// Stand-in for InMobi's obfuscated com.inmobi.media.s5 (SDK not served): the argument type c.a takes.
package com.inmobi.media;

public class s5 {
}

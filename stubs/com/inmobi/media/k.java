// Stand-in for InMobi's obfuscated com.inmobi.media.k (SDK not served): the argument type q.a takes.
package com.inmobi.media;

public class k {
}

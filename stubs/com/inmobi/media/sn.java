// Stand-in for InMobi's obfuscated com.inmobi.media.sn (SDK not served): the argument type tn.a takes.
package com.inmobi.media;

public class sn {
}

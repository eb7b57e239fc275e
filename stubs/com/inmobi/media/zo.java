// Stand-in for InMobi's obfuscated com.inmobi.media.zo (SDK not served): the argument type Ao.a takes.
package com.inmobi.media;

public class zo {
}

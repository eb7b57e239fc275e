// Stand-in for InMobi's obfuscated com.inmobi.media.om (SDK not served); only a type here, the target nm's click handler takes.
package com.inmobi.media;

public class om {
}

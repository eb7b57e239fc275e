// Stand-in for InMobi's obfuscated internal class S2 (SDK not served), handed to i3.b by
// ClasspathScanner. No member is called.
package com.inmobi.media;

public class S2 {
}

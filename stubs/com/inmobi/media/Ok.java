// Stand-in for InMobi's obfuscated internal class Ok (SDK not served): one static callback that does nothing here.
package com.inmobi.media;

public class Ok {
    public static void b(com.inmobi.unifiedId.InMobiUnifiedIdInterface listener, org.json.JSONObject ids, Error error) {}
}

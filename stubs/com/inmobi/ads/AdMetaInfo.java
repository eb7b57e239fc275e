// Stand-in for InMobi's AdMetaInfo (SDK not served): a type only.
package com.inmobi.ads;

public class AdMetaInfo {}

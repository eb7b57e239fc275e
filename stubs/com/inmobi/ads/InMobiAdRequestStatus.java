// Stand-in for InMobi's InMobiAdRequestStatus (SDK not served): a type only.
package com.inmobi.ads;

public class InMobiAdRequestStatus {}

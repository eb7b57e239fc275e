// Stand-in for Google Mobile Ads' obfuscated custom template ad (not served). No member is called.
package com.google.android.gms.internal.ads;

public class zzbln {
}

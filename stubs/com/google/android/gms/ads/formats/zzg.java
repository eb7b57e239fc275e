// Stand-in for Google Mobile Ads' obfuscated listener told when a legacy unified native ad loads
// (not served).
package com.google.android.gms.ads.formats;

public interface zzg {
    void zza(UnifiedNativeAd unifiedNativeAd);
}

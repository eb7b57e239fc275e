// Stand-in for Google Mobile Ads' obfuscated listener told when a custom template ad loads (not
// served).
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbln;

public interface zze {
    void zzb(zzbln templateAd);
}

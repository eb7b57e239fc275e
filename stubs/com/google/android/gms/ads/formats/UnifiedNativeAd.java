// Stand-in for Google Mobile Ads' legacy UnifiedNativeAd (not served), as its obfuscated asset
// getters are called when a mediated native ad is mapped: headline, images, body, icon, call to
// action, advertiser, star rating, store, price, extras and media content. Ads give no fill, so
// none is ever handed out.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public abstract class UnifiedNativeAd {
    public abstract String zza();

    public abstract List<NativeAd.Image> zzb();

    public abstract String zzc();

    public abstract NativeAd.Image zzd();

    public abstract String zze();

    public abstract String zzf();

    public abstract Double zzg();

    public abstract String zzh();

    public abstract String zzi();

    public abstract Object zzj();

    public abstract Object zzk();
}

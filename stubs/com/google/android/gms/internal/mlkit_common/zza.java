// Stand-in for ML Kit's obfuscated com.google.android.gms.internal.mlkit_common.zza (SDK not
// served): the Handler ML Kit posts its work to, on the given looper.
package com.google.android.gms.internal.mlkit_common;

import android.os.Handler;
import android.os.Looper;

public class zza extends Handler {
    public zza(Looper looper) { super(looper); }
}

/*
 * Holds shared constants: a newline value built by zzv.zza and an ObjectPool constructed with 16.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzv;

public abstract class TextConstants {
    public static final zzv NEWLINE =
            zzv.zza("\n");

    public static final ObjectPool POOL =
            new ObjectPool(16);
}

// Stand-in for ML Kit's obfuscated text joiner (zzv, not served): holds its separator.
package com.google.android.gms.internal.mlkit_vision_text_common;

public class zzv {
    private final String separator;

    private zzv(String separator) { this.separator = separator; }

    public static zzv zza(String separator) { return new zzv(separator); }
}

// Stand-in for ML Kit vision-common's obfuscated internal zzmu: zza logs one image-input event
// (logger, format, input type, start time, height, width, byte count, rotation). The stand-in
// records nothing.
package com.google.android.gms.internal.mlkit_vision_common

object zzmu {
    @JvmStatic
    fun zza(logger: zzms, format: Int, inputType: Int, startMs: Long, height: Int, width: Int, byteCount: Int, rotation: Int) {
    }
}

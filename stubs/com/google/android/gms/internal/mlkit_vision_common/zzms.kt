// Stand-in for ML Kit vision-common's obfuscated internal zzms: zzb gives the logger for a
// library name. The stand-in keeps only the name.
package com.google.android.gms.internal.mlkit_vision_common

class zzms(val libraryName: String) {
    companion object {
        @JvmStatic
        fun zzb(libraryName: String): zzms = zzms(libraryName)
    }
}

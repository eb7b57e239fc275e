// Stand-in for ML Kit text-recognition's obfuscated internal zzun: zzb gives the event logger
// for a library name. The stand-in keeps only the name and records nothing.
package com.google.android.gms.internal.mlkit_vision_text_common

class zzun(val libraryName: String) {
    companion object {
        @JvmStatic
        fun zzb(libraryName: String): zzun = zzun(libraryName)
    }
}

// Stand-in for ML Kit language-id's obfuscated internal zzlt: zzb takes the library name the
// language identifier logs under. The stand-in records nothing.
package com.google.android.gms.internal.mlkit_language_id_common

object zzlt {
    @JvmStatic
    fun zzb(libraryName: String) {
    }
}

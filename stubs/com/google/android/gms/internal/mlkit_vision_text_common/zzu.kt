// Stand-in for an obfuscated ML Kit text internal (not served) that ProviderFactory implements: maps
// an instance to a value.
package com.google.android.gms.internal.mlkit_vision_text_common

interface zzu {
    fun zza(instance: Any?): Any?
}

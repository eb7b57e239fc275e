// Stand-ins for obfuscated ML Kit bundled-text internals (not served) that ProviderFactory implements
// and casts to: zbkf (maps an instance to a value), zboi (gives a value by zbc). Plain.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common

interface zbkf {
    fun zba(instance: Any?): Any?
}

open class zboi {
    open fun zbc(): Any? = null
}

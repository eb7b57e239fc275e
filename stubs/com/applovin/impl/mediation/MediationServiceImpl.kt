// Stand-in for AppLovin's MediationServiceImpl (com.applovin.impl.mediation), not served: only the
// obfuscated static members the project's merged classes call; they do nothing. Kotlin, since one of
// them takes the nested ads.a.a type, which Java cannot name.
package com.applovin.impl.mediation

import com.applovin.impl.s4
import com.applovin.impl.y2

open class MediationServiceImpl {
    companion object {
        @JvmStatic
        fun a(target: MediationServiceImpl, adapter: h, value: s4, message: String?) {}

        @JvmStatic
        fun h(target: MediationServiceImpl, adapter: y2, listener: com.applovin.impl.mediation.ads.a.a, message: String?) {}
    }

    open class b {
        companion object {
            @JvmStatic
            fun a(target: b, ad: com.applovin.mediation.MaxAd) {}
        }
    }
}

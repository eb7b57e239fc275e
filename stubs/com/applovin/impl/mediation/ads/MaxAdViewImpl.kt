// Stand-in for AppLovin's MaxAdViewImpl (AppLovin SDK not served): no ad view; its obfuscated static does
// nothing. Kotlin, since it takes the nested a.a_2 type of the Kotlin stand-in a.
package com.applovin.impl.mediation.ads

open class MaxAdViewImpl {
    companion object {
        @JvmStatic
        fun m(view: MaxAdViewImpl?, listener: a.a_2?, value: com.applovin.impl.i?) {}
    }
}

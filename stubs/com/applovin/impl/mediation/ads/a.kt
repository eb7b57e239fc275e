// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.mediation.ads.a) (not served): a
// plain class with the nested listener type the project's merged classes cast to; it does nothing.
// Kotlin, since Java forbids a nested class named like its outer class.
package com.applovin.impl.mediation.ads

open class a {
    open class a

    open class a_2
}

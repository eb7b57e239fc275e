// Stand-in for an obfuscated AppLovin internal (com.applovin.impl.privacy.cmp.a) (not served): a
// plain class with only the members the project's merged classes call; they do nothing. Kotlin,
// since Java forbids a nested class named like its outer class.
package com.applovin.impl.privacy.cmp

import android.app.Activity
import com.google.android.ump.FormError

open class a {
    open class a

    companion object {
        @JvmStatic
        fun c(target: com.applovin.impl.privacy.cmp.a, listener: com.applovin.impl.privacy.cmp.a.a, stored: FormError, reported: FormError) {}

        @JvmStatic
        fun b(target: com.applovin.impl.privacy.cmp.a, activity: Activity, listener: com.applovin.impl.privacy.cmp.a.a) {}
    }
}

/*
 * Holds the UMP ConsentInformation fetched from UserMessagingPlatform for a context. getInstance
 * goes through holder, a SingletonHolder, and casts what it returns.
 */
package unnamed

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Singleton wrapper for the standard [ConsentInformation].
 */
class ConsentManager(context: Context) {

    @JvmField
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    companion object {
        @Volatile
        @JvmField
        var instance: ConsentManager? = null
        @JvmField
        val holder = SingletonHolder(21)

        @JvmStatic
        fun getInstance(context: Context): ConsentManager = holder.getInstance(context) as ConsentManager
    }
}

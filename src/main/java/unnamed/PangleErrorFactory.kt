package unnamed

import com.google.android.gms.ads.AdError

/** Makes the Pangle adapter's errors, in the adapter's error domain. */
object PangleErrorFactory {
    @JvmStatic
    fun createAdapterError(code: Int, message: String): AdError =
        AdError(code, message, "com.google.ads.mediation.pangle")
}

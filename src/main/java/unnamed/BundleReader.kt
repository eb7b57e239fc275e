package unnamed

import android.os.Bundle

/** Checked reads from a saved-state bundle; a missing value throws with its key. */
object BundleReader {
    @JvmStatic
    fun hasKey(bundle: Bundle, key: String): Boolean = bundle.containsKey(key)

    @JvmStatic
    fun requireBundle(bundle: Bundle, key: String): Bundle =
        bundle.getBundle(key) ?: throw IllegalArgumentException("No saved state was found for key '$key'")

    @JvmStatic
    @Suppress("DEPRECATION")
    fun requireBundleList(bundle: Bundle, key: String): List<Bundle> =
        bundle.getParcelableArrayList<Bundle>(key) ?: throw IllegalArgumentException("No saved state list was found for key '$key'")
}

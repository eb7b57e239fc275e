package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf as coreBundleOf
import kotlinx.coroutines.sync.Mutex

/** Bundle building and writing, coroutine waits and locks. */
object BundleUtils {
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = coreBundleOf(*pairs)

    /** Stores a saved-state bundle under key. */
    fun putSavedState(bundle: Bundle, key: String, state: Bundle) {
        bundle.putBundle(key, state)
    }

    fun putBundle(bundle: Bundle, key: String, value: Bundle?) {
        bundle.putBundle(key, value)
    }

    fun putList(bundle: Bundle, key: String, list: MutableList<String>) {
        bundle.putStringArrayList(key, ArrayList(list))
    }

    fun putNull(bundle: Bundle, key: String) {
        bundle.putString(key, null)
    }

    suspend fun delay(millis: Long) {
        kotlinx.coroutines.delay(millis)
    }

    /** A new unlocked mutex. */
    fun newMutex(): Mutex = Mutex()

    /** A new unlocked mutex guarding one transaction at a time. */
    fun createLock(): Mutex = Mutex()

    /** An inline descriptor named serialName over the serializer's primitive descriptor. */
    fun inlineDescriptor(serializer: kotlinx.serialization.KSerializer<*>, serialName: String): kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(serialName, serializer.descriptor.kind as kotlinx.serialization.descriptors.PrimitiveKind)
}

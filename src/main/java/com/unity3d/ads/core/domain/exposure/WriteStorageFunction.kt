/*
 * Runs Storage.write for one storage type, suspending until the callback wrapper resumes the
 * continuation with the result.
 */
package com.unity3d.ads.core.domain.exposure

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

internal object WriteStorageFunction : ExposedFunction {

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(parameters: Array<Any?>): Any {
        // Indexing has the same effect as destructuring: an empty array or a non-string first
        // element throws.
        val storageType = parameters[0] as String
        return suspendCoroutine { continuation ->
            Storage.write(storageType, ContinuationFromCallback(continuation))
        }
    }
}

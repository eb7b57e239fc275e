/*
 * Runs Storage.clear for one storage type, suspending until the callback wrapper resumes the
 * continuation; the value it resumes with becomes the result.
 */
package com.unity3d.ads.core.domain.exposure

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

internal object ClearStorageFunction: ExposedFunction {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(parameters: Array<Any?>): Any {
        // Only the first element is read. An empty array throws, and so does a null or non-string
        // element when it is cast.
        val (storageType) = parameters
        return suspendCoroutine { continuation ->
            Storage.clear(storageType as String, ContinuationFromCallback(continuation))
        }
    }
}

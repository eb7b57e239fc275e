/*
 * Runs Storage.get for one key of a storage type, suspending until the callback wrapper resumes
 * the continuation with the result.
 */
package com.unity3d.ads.core.domain.exposure

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

internal object GetStorageFunction: ExposedFunction {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(parameters: Array<Any?>): Any {
        // Elements after the second are ignored, and fewer than two throws.
        val (storageType, key) = parameters
        return suspendCoroutine { continuation ->
            Storage.get(storageType as String, key as String, ContinuationFromCallback(continuation))
        }
    }
}

/*
 * Runs Storage.delete for one key of a storage type, suspending until the callback wrapper resumes
 * the continuation with the result.
 */
package com.unity3d.ads.core.domain.exposure

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

internal object DeleteStorageFunction : ExposedFunction {

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(parameters: Array<Any?>): Any {
        // Expects at least two elements, both strings; a null or non-string element throws on
        // cast.
        val (storageType, key) = parameters
        return suspendCoroutine { continuation ->
            Storage.delete(storageType as String, key as String, ContinuationFromCallback(continuation))
        }
    }
}
